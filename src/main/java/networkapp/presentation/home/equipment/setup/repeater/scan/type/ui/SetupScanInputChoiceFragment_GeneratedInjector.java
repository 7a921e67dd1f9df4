/*
 * Component type that attach casts to; it declares no members.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.type.ui;

public interface SetupScanInputChoiceFragment_GeneratedInjector
{
}
