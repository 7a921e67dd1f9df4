/*
 * Component type that attach casts to; it declares no members.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.ui;

public interface RepeaterAdviceFragment_GeneratedInjector
{
}
