package allalor;

/**
 * Base class of the web view and QR coupon screens; the same plain AppCompatActivity base as
 * BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
