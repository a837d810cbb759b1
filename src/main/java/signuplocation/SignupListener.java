package signuplocation;

import com.qualafen.pelteria.ui.search.view.signup_location.SignupLocationLayout;

/** Called once per signup location row, when its holder is created, to wire the row. */
public interface SignupListener {
    void attach(SignupLocationLayout layout);
}
