/*
 * Forwards each artwork list, detail, frame, scene, history and wish-list request unchanged to one
 * remote data source, and returns its Result untouched. One shared instance lives in the companion
 * object, and the private constructor leaves getInstance as the only way to obtain it.
 */
package com.soltevik.android.core.feature.artwork

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.artwork.model.ArtworkDetailModel
import com.soltevik.android.core.feature.artwork.model.ArtworkFrameModel
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.artwork.model.ArtworkSceneModel
import com.soltevik.android.core.feature.artwork.model.HistoryModel

class ArtworkRepository private constructor(private val dataSource: ArtworkRemoteDataSource) {
    suspend fun artworkList(mapParams: Map<String, Any>):
            Result<List<ArtworkModel>> = dataSource.artworkList(mapParams)

    suspend fun wishArtwork(mapParams: Map<String, Any>):
            Result<List<ArtworkModel>> = dataSource.wishArtwork(mapParams)

    suspend fun historyArtworks(page: Int): Result<List<HistoryModel>> =
        dataSource.historyArtworks(page)

    suspend fun artwork(artworkId: Long, agentCode: String = ""): Result<ArtworkDetailModel> =
        dataSource.artwork(artworkId, agentCode)

    suspend fun collectionRecommand(): Result<List<ArtworkModel>> =
        dataSource.collectionRecommand()

    suspend fun frames(artworkId: Long): Result<List<ArtworkFrameModel>> =
        dataSource.frames(artworkId)

    suspend fun addToWish(artworkId: Long): Result<Boolean> =
        dataSource.addToWish(artworkId)

    suspend fun removeForWish(artworkId: Long): Result<Boolean> =
        dataSource.removeForWish(artworkId)

    suspend fun artworkScene(artworkId: Long): Result<List<ArtworkSceneModel>> =
        dataSource.artworkScene(artworkId)

    companion object {
        // Volatile makes a write done inside the lock visible to threads that read INSTANCE at the
        // unlocked first check.
        @Volatile
        private var INSTANCE: ArtworkRepository? = null

        // The dataSource argument only matters on the first call; later calls return the existing
        // instance and ignore it.
        fun getInstance(dataSource: ArtworkRemoteDataSource): ArtworkRepository {
            return INSTANCE ?: synchronized(this) {
                // The second null check under the lock stops two threads that both saw null
                // outside it from building two repositories.
                INSTANCE ?: ArtworkRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
