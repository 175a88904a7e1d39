/*
 * Marker view type with no members beyond those of BaseView.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView

interface RegistReportView: BaseView
