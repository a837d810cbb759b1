package subsidy;

/**
 * What the subsidy intro presenter asks of SubsidyIntroActivity.
 */
public interface SubsidyIntroView {

  void close();
}
