/*
 * Builds one TimedRecord per redemption level of a points response, keeping the levels' order and
 * marking each level reachable when the given balance covers its point cost.
 */
package rewards2;

import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.RedemptionLevelResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.money.CurrencyFormatter;

import app.model.timing.TimedRecord;

import app.validation.ResponseValidator;

public class RewardsLevelMapper {
  private final CurrencyFormatter currencyFormatter;
  private final ResponseValidator tracker;

  public RewardsLevelMapper(CurrencyFormatter currencyFormatter,
                            ResponseValidator tracker) {
    this.currencyFormatter = currencyFormatter;
    this.tracker           = tracker;
  }

  private String formatPoints(int points) {
    // Shifts the value two decimal places before dollar formatting, so 1250 becomes 12.50.
    BigDecimal value = new BigDecimal(points).movePointLeft(2);
    return currencyFormatter.formatDollars(value);
  }

  private TimedRecord toRedemptionLevel(int point_balance, RedemptionLevelResponse response) {
    String description = formatPoints(response.getAmountCents());
    // The last argument is true when the balance is at least the level's points, e.g. a balance of
    // 300 against a 300-point level.
    return new TimedRecord(response.getId(), description, response.getAmountCents(), response.getPoints(), point_balance >= response.getPoints());
  }

  public List<TimedRecord> mapLevels(int point_balance, PointsResponse pointsResponse) {
    List<TimedRecord> levels = new ArrayList<>();

    // An empty level list yields an empty result list.
    for (RedemptionLevelResponse response : pointsResponse.getRedemptionLevels()) {
      tracker.isInvalid(response);
      levels.add(toRedemptionLevel(point_balance, response));
    }

    return levels;
  }
}
