/*
 * Holds one user's slimming detail: profile fields, a privacy flag, totals and a nullable list of
 * chart points. It also offers a mock built from a fixed JSON sample. The mock parses that sample
 * with Gson into this class, so each JSON key must match a property name exactly.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class ResUserSlimDetail(
    val nickName: String = "",
    val headImageUrl: String = "",
    val lineDatas: List<LineDatasItem>?,
    val privacy: Boolean = false,
    val daysInIxdelix: Int = 0,
    val totalWeightReduce: Double = 0.0,
    val userId: Int = 0
) {
    companion object {
        /**
         * Returns a sample detail with three chart points whose intervalDay values (1, 53, 124)
         * rise along with their dates. It creates a new Gson on each call.
         */
        fun mock(): ResUserSlimDetail {
            val mockJson = "             {\n" +
                    "    \"userId\": 673,\n" +
                    "    \"nickName\": \"测试用户\",\n" +
                    "    \"headImageUrl\": \"https://images.example/image/imageThumbnail/20180423/1524462285727.jpg\",\n" +
                    "    \"daysInIxdelix\": 633,\n" +
                    "    \"totalWeightReduce\": 2.000000000000007,\n" +
                    "    \"lineDatas\": [\n" +
                    "        {\n" +
                    "            \"weight\": 85.2,\n" +
                    "            \"fatWeight\": 25.7,\n" +
                    "            \"fatPercentage\": 30.2,\n" +
                    "            \"weightDate\": \"2018-05-10 09:22:12\",\n" +
                    "            \"intervalDay\": 1\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"weight\": 68.9,\n" +
                    "            \"fatWeight\": 13.9,\n" +
                    "            \"fatPercentage\": 20.2,\n" +
                    "            \"weightDate\": \"2018-07-01 23:56:20\",\n" +
                    "            \"intervalDay\": 53\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"weight\": 61.5,\n" +
                    "            \"fatWeight\": 17.5,\n" +
                    "            \"fatPercentage\": 28.5,\n" +
                    "            \"weightDate\": \"2018-09-10 23:59:37\",\n" +
                    "            \"intervalDay\": 124\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"privacy\": false\n" +
                    "}"
            // The anonymous TypeToken subclass carries the target type to Gson. totalWeightReduce
            // keeps the sample's unrounded double, 2.000000000000007.
            return Gson().fromJson(mockJson, object : TypeToken<ResUserSlimDetail>() {}.type)
        }

    }


}
