/*
 * Gson maps a special recommendation onto this class: the recommender's name, photo and
 * introductions, the reason for the recommendation, and a list of nested Artwork objects, together
 * with the same index, title, url and summary fields as other entries.
 */
package com.soltevik.android.api.entity.find

import com.google.gson.annotations.SerializedName
import com.soltevik.android.api.entity.find.original.Artwork

/**
 * The SerializedName keys must match the server's JSON spelling exactly, including Reccommender
 * and ReccommendDesc; if a key is changed, that field no longer binds and is left unset.
 */
data class SpecialRecommendModel(
    @SerializedName("ReccommenderName")
    val reccommenderName: String,
    @SerializedName("ReccommenderPhoto")
    val reccommenderPhoto: String,
    @SerializedName("RecommenderIntroduceBrief")
    val recommenderIntroduceBrief: String,
    @SerializedName("ReccommenderIntroduce")
    val reccommenderIntroduce: String,
    @SerializedName("ReccommendDesc")
    val reccommendDesc: String,
    @SerializedName("Artworks")
    val artworks: List<Artwork>,
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Summary")
    val summary: String
)
