/*
 * Bundles homepage coach and doctor data: purchase flags, dealer, doctor list and chat group.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * Only imgUrl has a default; each other property is nullable and needs a null check before use.
 */
data class HomeCoachAndDoctorRes (
    val imgUrl: String="",
    val hasBuy: Boolean?,
    val hasBuyIxdelixTangbaPureService:Boolean?,
    val dealerInfo: DealerInfo?,
    val doctorList: List<DoctorListItem>?,
    val doctorInfo: DoctorInfo?,
    val imChatGroupsVO: ImChatGroupsVO?
)
