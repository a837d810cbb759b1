/*
 * Account entry in an ordering option list, typed as ACCOUNT_OPTION.
 */
package app.ordering.option

class AccountOption(val accountId: Long,
                    val accountName: String) : Option {

    override val type = Option.OptionType.ACCOUNT_OPTION
}
