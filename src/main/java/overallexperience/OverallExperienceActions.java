package overallexperience;

import android.os.Bundle;

/**
 * What OverallExperienceFragment asks of its presenter (OverallExperiencePresenter).
 */
public interface OverallExperienceActions {

    /** Reads the item from the fragment's arguments. */
    void restoreState(Bundle arguments);

    /** Called with the id of the radio button that became checked. */
    void selectOption(int checkedId);

    /** Submits the checked rating (-1 when none) with the comment. */
    void submitFeedback(int checkedRadioId, String comment);
}
