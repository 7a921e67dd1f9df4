/*
 * Entry point through which Hilt_BoxListFragment injects BoxListFragment's members.
 */
package common.presentation.boxlist.list.ui;

public interface BoxListFragment_GeneratedInjector {
  void injectBoxListFragment(BoxListFragment boxListFragment);
}
