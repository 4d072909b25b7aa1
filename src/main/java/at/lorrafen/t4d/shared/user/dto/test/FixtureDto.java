/*
 * Request body for tests that names fixtures to load, with a flag to reset the entity manager
 * factory.
 */
package at.lorrafen.t4d.shared.user.dto.test;

import at.lorrafen.t4d.shared.user.validators.Required;

import java.util.ArrayList;
import java.util.List;

public class FixtureDto {

    /**
     * Starts as an empty list. The one-argument constructor replaces it with the given reference,
     * which may be null.
     */
    @Required
    public List<String> fixtures = new ArrayList<String>();
    /**
     * False unless set.
     */
    private boolean resetEntityManagerFactory = false;

    public FixtureDto() {
    }

    public FixtureDto(List<String> fixtures) {
        this.fixtures = fixtures;
    }

	public boolean isResetEntityManagerFactory() {
		return resetEntityManagerFactory;
	}

	public void setResetEntityManagerFactory(boolean resetEntityManagerFactory) {
		this.resetEntityManagerFactory = resetEntityManagerFactory;
	}
}
