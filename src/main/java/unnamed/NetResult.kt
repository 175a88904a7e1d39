package unnamed

import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.domain.BaseEntity

/**
 * Checks BaseEntity result. Returns data when success (code==1), throws IxdelixNetException otherwise.
 */
fun <T> BaseEntity<T>.checkData(): T {
    if (code == 1) return data
    throw IxdelixNetException(code, alertMsg)
}
