package com.jalnolix.eclipseplugin;

/**
 * Registered under the extension point productIntegration, so that other plug-ins can reach a
 * product's manager control.
 */
public interface IJalnolixProductIntegration
{
	/**
	 * @return the address of the manager control's dispatch interface, 0 if there is none
	 */
	long getManagerControlIF();
}
