/*
 * Converts lists of committee positions and members to and from JSON text with one shared Gson
 * instance, each list type having a read and a write method.
 */
package com.allelia.chakkuthara.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allelia.chakkuthara.data.model.committee.MemberItem
import com.allelia.chakkuthara.data.model.committee.PositionsItem
import java.util.Collections

class DataTypeConverter {
    private val gson = Gson()

    /**
     * A null string gives an empty list; the anonymous TypeToken subclass keeps the generic
     * element type so Gson builds PositionsItem objects.
     */
    fun positionStringToList(data: String?):  List<PositionsItem> {
        if (data == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<PositionsItem>>() {

        }.type
        return gson.fromJson(data, listType)
    }

    fun positionListToString(someObjects: List<PositionsItem>): String {
        return gson.toJson(someObjects)
    }

    /**
     * Works like positionStringToList, but for MemberItem.
     */
    fun memberStringToList(data: String?):  List<MemberItem> {
        if (data == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<MemberItem>>() {

        }.type
        return gson.fromJson(data, listType)
    }

    fun memberListToString(someObjects: List<MemberItem>): String {
        return gson.toJson(someObjects)
    }

}
