/*
 * Groups recommended foods into four meal lists, breakfast, lunch, dinner and extraMeal. Only the
 * nested food item is Parcelable, so single items can pass through Android parcels while the outer
 * grouping cannot.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import android.os.Parcel
import android.os.Parcelable

data class DiabetesFoodRecommendBean(
        val breakfast: List<RecommendFoodBean>,
        val dinner: List<RecommendFoodBean>,
        val extraMeal: List<RecommendFoodBean>,
        val lunch: List<RecommendFoodBean>
) {
        data class RecommendFoodBean(
                val gi: Float,
                val id: Int,
                val name: String?,
                val picture: String?,
                val sortId: String?
        ) : Parcelable {
                /**
                 * Reads a float, an int, then three strings in exactly the order writeToParcel
                 * writes them, so reordering either side would assign values to the wrong fields.
                 */
                constructor(parcel: Parcel) : this(
                        parcel.readFloat(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeFloat(gi)
                        parcel.writeInt(id)
                        // A null name, picture or sortId is written as null and comes back as
                        // null.
                        parcel.writeString(name)
                        parcel.writeString(picture)
                        parcel.writeString(sortId)
                }

                override fun describeContents(): Int {
                        return 0
                }

                /**
                 * Naming the companion CREATOR gives the static field Android looks up to rebuild
                 * items from a parcel.
                 */
                companion object CREATOR : Parcelable.Creator<RecommendFoodBean> {
                        override fun createFromParcel(parcel: Parcel): RecommendFoodBean {
                                return RecommendFoodBean(parcel)
                        }

                        /**
                         * Returns an array of the requested size with every slot null, for the
                         * caller to fill.
                         */
                        override fun newArray(size: Int): Array<RecommendFoodBean?> {
                                return arrayOfNulls(size)
                        }
                }

        }
}
