/*
 * Mutable data classes holding one diary entry's content, images, status values, latest ketone
 * reading and a before/change/now comparison, with no logic of their own.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.util.ArrayList

/**
 * equals and hashCode come from all eight var properties, so changing one after the bean is placed
 * in a hash-based collection changes its hash.
 */
data class EditDiaryBean(
	var content: String,
	var imageLIst: ArrayList<ImageBean>,
	var helthStatus: Int,
	var symptomList: String,
	var diaryPermissions: Int,
	var isTodayOnWeight: String,
	var dataCompare: DataCompareBean,
	var lastKetone: LastKetoneBean
) {
	data class ImageBean(
		var isDelete: Boolean,
		var originUrl: String,
		var thumbHeight: Float,
		var thumbUrl: String,
		var thumbWidth: Float,
		var topicId: String
	)

	data class LastKetoneBean(
		var ketoneTime: String,
		var ketoneValue: Int
	)


	/**
	 * BeforeBean, ChangeBean and NowBean have identical fields but are distinct types, so one
	 * cannot be passed where another is expected.
	 */
	data class DataCompareBean(
		var before: BeforeBean,
		var change: ChangeBean,
		var now: NowBean
	)


	data class BeforeBean(
		var FatPercentage: String,
		var VisceralFatPercentage: String,
		var fat: Float,
		var weight: Float
	)

	data class ChangeBean(
		var FatPercentage: String,
		var VisceralFatPercentage: String,
		var fat: Float,
		var weight: Float
	)

	data class NowBean(
		var FatPercentage: String,
		var VisceralFatPercentage: String,
		var fat: Float,
		var weight: Float
	)
}
