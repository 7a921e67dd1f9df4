/*
 * Empty interface; the fragment's component is cast to it during attach.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.ui;

public interface RepeaterAutoFixFragment_GeneratedInjector {}
