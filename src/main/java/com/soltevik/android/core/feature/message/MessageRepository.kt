/*
 * Keeps one shared MessageRepository per process that forwards message reads and list paging to
 * MessageRemoteDataSource.
 */
package com.soltevik.android.core.feature.message

class MessageRepository private constructor(
    private val remoteDataSource: MessageRemoteDataSource
) {
    suspend fun readMessage(ids:List<Long>) = remoteDataSource.readMessage(ids)
    suspend fun getMessageList(skip:Int, rows:Int) = remoteDataSource.getMessageList(skip, rows)

    companion object {

        private var instance: MessageRepository? = null

        // The second null check inside synchronized keeps two racing threads from both creating
        // instances; once one exists, later dataSource arguments are ignored.
        fun getInstance(dataSource: MessageRemoteDataSource) =
            instance ?: synchronized(this) {
                instance ?: MessageRepository(dataSource)
                    .also { instance = it }
            }
    }
}
