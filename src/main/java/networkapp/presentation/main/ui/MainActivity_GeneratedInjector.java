/*
 * Contract the activity component implements to fill MainActivity's injected members.
 */
package networkapp.presentation.main.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
