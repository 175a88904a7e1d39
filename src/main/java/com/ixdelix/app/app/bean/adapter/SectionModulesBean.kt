/*
 * Sectioned list item: the String constructor makes a header, the ModulesBean constructor a
 * content entry.
 */
package com.ixdelix.app.app.bean.adapter

import com.ixdelix.dataserviceslibrary.domain.ModulesBean
import com.chad.library.adapter.base.entity.SectionEntity

class SectionModulesBean : SectionEntity<ModulesBean> {
    constructor(header: String) : super(true, header)
    constructor(t: ModulesBean) : super(t)
}
