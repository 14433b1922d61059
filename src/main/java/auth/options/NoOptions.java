package auth.options;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

/**
 * Opções padrão de um cliente de API, sem nenhum valor definido.
 */
public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    /**
     * Shared instance; instances hold no state, so any two compare equal.
     */
    public static final auth.options.NoOptions INSTANCE = new auth.options.NoOptions();

    /**
     * Compare esta instância a outro objeto.
     *
     * @param o outro objeto para comparar
     * @return se os dois objetos são iguais.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof auth.options.NoOptions)) return false;

        // Every compared value is null, so this is always true once the other object is a
        // NoOptions.
        return  Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null) &&
                Objects.equal(null, null);
    }

    /**
     * Obtenha um hashcode para esta instância.
     *
     * @return o hashcode
     */
    @Override
    public final int hashCode() {
        // Fixed input gives the same hash for every instance, which matches equals treating all of
        // them as equal.
        return Arrays.hashCode(new Object[] { Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
    }
}
