/*
 * Wraps each given Place.Field in a PlaceField holder whose checked flag starts false, and returns
 * the fields in their original order. By default every Place.Field value is included.
 */
package com.ellenia.packersmovers.activities

import com.google.android.libraries.places.api.model.Place

class PlacesFieldSelector(validFields: List<Place.Field> = Place.Field.values().asList()) {
    private class PlaceField(val field: Place.Field) {
        var checked = false
    }

    private val placeFields = ArrayList<PlaceField>()

    init {
        for (field in validFields) {
            placeFields.add(PlaceField(field))
        }
    }

    /**
     * Builds a new list on each call, so callers never hold the internal ArrayList.
     */
    fun getAllFields(): List<Place.Field> {
        val fields: MutableList<Place.Field> = ArrayList()
        for (field in placeFields) {
            fields.add(field.field)
        }
        return fields
    }

}
