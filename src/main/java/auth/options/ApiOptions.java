package auth.options;

/**
 * Opções de autenticação; a comparação não é suportada.
 */
public final class ApiOptions implements com.google.android.gms.common.api.Api.ApiOptions
{
    /**
     * Comparing throws a NullPointerException, so instances must not be used as keys in hash-based
     * collections.
     */
    @Override
    public final boolean equals(final Object otherObject) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
