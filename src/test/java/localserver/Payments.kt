package localserver

import java.time.LocalDate

/**
 * Marks an order paid and makes its user a member of the product's type, as the payment provider's
 * notice would. Test code alone can pay: the replacement server has no way to do it.
 */
fun ReplacementServer.markOrderPaid(prepayId: String): Boolean = synchronized(lock) {
    val order = orders[prepayId] ?: return false
    order.paid = true
    val user = if (!order.userXid.isNullOrEmpty()) byXid[order.userXid] else findById(order.userId)
    val product = findProduct(order.productId)
    if (user != null && product != null) {
        // The product's type is the user's vip type: 1 年, 2 半年, 3 季度, 4 月, 5 周, 6 天, 8 终身.
        user.vipType = ReplacementServer.intOf(product, "type", 0)
        val days = when (user.vipType) { 1 -> 365L; 2 -> 180L; 3 -> 90L; 4 -> 30L; 6 -> 1L; else -> 7L }
        user.exp = if (user.vipType == 8) "0001-01-01" else LocalDate.now().plusDays(days).toString()
        user.vipOfType = ReplacementServer.strOf(product, "title", "会员")
    }
    true
}
