package unnamed

/**
 * Role display labels: 医生 vs 客户管理.
 */
object RoleLabels {
    var DOCTOR = "医生"
        private set
    var CUSTOMER = "客户管理"
        private set
}
