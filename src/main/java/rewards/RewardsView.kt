/*
 * View side of rewards: shows points either as a plain value or as points remaining.
 */
package rewards

interface RewardsView {

    fun showPoints(
        value: String
    )

    fun showPointsRemaining(
        value: String
    )
}
