package app.di.experiment;

/**
 * Experiment Item DI Module
 */
public class ExperimentModule {

  /**
   * The presenter itself serves as the ExperimentView, so both are one object.
   */
  ExperimentView provideView(ExperimentPresenter presenter) {
    return presenter;
  }
}
