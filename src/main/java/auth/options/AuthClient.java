package auth.options;

/** 
 * Cliente de API usado para a autenticação.
 */
public interface AuthClient extends api.ServiceApi.ServiceClient { }
