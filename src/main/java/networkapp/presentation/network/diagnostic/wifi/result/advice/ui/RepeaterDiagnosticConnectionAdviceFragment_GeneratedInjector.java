package networkapp.presentation.network.diagnostic.wifi.result.advice.ui;

/**
 * Injector type for RepeaterDiagnosticConnectionAdviceFragment. It declares nothing, so the base only casts to it.
 */
public interface RepeaterDiagnosticConnectionAdviceFragment_GeneratedInjector
{
}
