/*
 * Process-wide singleton that forwards each call unchanged to ArtHomeDataSource, so every caller
 * shares one data source instance.
 */
package com.soltevik.android.core.feature.arthome

class ArtHomeRepository private constructor(private val artHomeDataSource: ArtHomeDataSource) {

    suspend fun getArtHomeBanner() = artHomeDataSource.getArtHomeBanner()
    suspend fun brand(id: Long) = artHomeDataSource.brand(id)
    suspend fun spaceDetail(id: Long) = artHomeDataSource.spaceDetail(id)
    suspend fun spaceList(skip: Int, row: Int) = artHomeDataSource.spaceList(skip, row)


    companion object {

        @Volatile
        private var INSTANCE: ArtHomeRepository? = null

        // Double-checked locking with @Volatile creates at most one instance. Later calls return
        // that instance and ignore the data source they pass in.
        fun getInstance(artHomeDataSource: ArtHomeDataSource) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ArtHomeRepository(artHomeDataSource).also { INSTANCE = it }
            }

    }
}
