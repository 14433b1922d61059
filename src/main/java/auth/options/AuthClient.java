package auth.options;

/** 
 * Cliente de API usado para a autenticação.
 */
public interface AuthClient extends com.google.android.gms.common.api.Api.Client { }
