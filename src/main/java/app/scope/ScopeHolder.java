package app.scope;

import cy.h_2;
import cy.j_2;

/**
 * Holds one j_2 provider, fixed at construction.
 */
public final class ScopeHolder implements h_2 {
	public final j_2 provider;

	public ScopeHolder(j_2 provider) {
		this.provider = provider;
	}
}
