/*
 * Display operations for a pricing line: its text and one of three styles.
 */
package tortatec.pricing

interface PricingView {
    fun showLine(title: String, price: String)
    fun showTotal()
    fun showDiscount()
    fun showDefaultPrice()
}
