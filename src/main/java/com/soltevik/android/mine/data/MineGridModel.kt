/*
 * Describes one cell of the mine page grid by a stable id, a text resource and a drawable, and
 * builds the ordered cell list for a given user. Which optional cells appear depends on the user's
 * agent and artist flags.
 */
package com.soltevik.android.mine.data

import com.soltevik.android.core.feature.user.model.UserModel
import com.soltevik.android.mine.R

data class MineGridModel(val itemId: Int, val itemTextRes : Int, val itemDrawableId: Int) {
    /**
     * Ids identify a cell's action and stay fixed; they are not list positions once optional cells
     * are left out.
     */
    companion object {
        const val ITEM_WISH = 0
        const val ITEM_VOUCHER = 1
        const val ITEM_SCROLL_MALL = 2
        const val ITEM_ADDRESS = 3
        const val ITEM_COOPERATION = 4
        const val ITEM_SUGGESTION = 5
        const val ITEM_ABOUT = 6
        const val ITEM_MARK = 7
        const val ITEM_ARTIST = 8

        /**
         * Returns the cells in display order: a user with neither flag gets 7 cells, and a user
         * with both gets 9.
         */
        fun createGridData(it: UserModel): List<MineGridModel> =
            mutableListOf<MineGridModel>().apply {
                add(MineGridModel(ITEM_WISH, R.string.text_grid_wish, R.drawable.icon_wish))
                add(MineGridModel(ITEM_VOUCHER, R.string.text_grid_voucher, R.drawable.mine_icon_voucher))
                add(MineGridModel(ITEM_SCROLL_MALL, R.string.text_grid_score_mall, R.drawable.icon_score_mall))
                add(MineGridModel(ITEM_ADDRESS, R.string.text_grid_address, R.drawable.icon_address))
                // Without the agent flag the cooperation cell is skipped, so suggestion (id 5)
                // lands at index 4.
                if (it.isAgent) {
                    // 获取代理入口
                    add(
                        MineGridModel(
                            ITEM_COOPERATION,
                            R.string.text_grid_cooperation,
                            R.drawable.icon_cooperation
                        )
                    )
                }
                add(MineGridModel(ITEM_SUGGESTION, R.string.text_grid_suggestion, R.drawable.icon_suggestion))
                add(MineGridModel(ITEM_ABOUT, R.string.text_grid_about, R.drawable.icon_about_us))
                add(MineGridModel(ITEM_MARK, R.string.text_grid_mark, R.drawable.icon_mark))

                // When present, the artist cell is always appended last.
                if (it.isArtist) {
                    add(MineGridModel(ITEM_ARTIST, R.string.text_grid_artist, R.drawable.icon_artist))
                }
            }
    }
}
