package com.qualafen.pelteria;

public interface ApplicationSubcomponent {
  /**
   * Takes the application instance that build() turns into the component.
   */
  interface Builder {
    Builder application(PelteriaApplication application);

    ApplicationSubcomponent build();
  }

  /**
   * Fills the injectable fields of the given PelteriaApplication.
   */
  void inject(PelteriaApplication pelteriaApp);
}
