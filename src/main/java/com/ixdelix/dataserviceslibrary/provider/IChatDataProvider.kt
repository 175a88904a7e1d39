/*
 * Empty ARouter service contract; ProviderManager looks it up by type.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IChatDataProvider : IProvider {
}
