/*
 * Fills in each address's province, city and district names by looking up its area codes in the
 * area repository.
 */
package com.soltevik.android.mine.domain

import com.soltevik.android.core.data.database.AreaRepository
import com.soltevik.android.core.feature.address.model.AddressItemModel
import javax.inject.Inject

class GetAddressUserCase @Inject constructor(private val areaRepository: AreaRepository) {

    /**
     * Changes the given models in place and returns the same list; an empty list comes back
     * unchanged.
     */
    operator fun invoke(addressList: List<AddressItemModel>): List<AddressItemModel> {
        for (model in addressList) {
            model.run {
                provinceName = areaRepository.getAreaName(province)
                cityName = areaRepository.getAreaName(city)
                districtName = areaRepository.getAreaName(district)
            }
        }
        return addressList
    }
}
