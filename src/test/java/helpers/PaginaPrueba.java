/*
 * Builds a page for one person in one classroom whose request and session are JDK dynamic proxies
 * over in-memory maps, so helpers run without a servlet container. The request reads parametros on
 * every call, so a test can change values between steps and keep the same page. The session keeps
 * its attributes in atributos, and tests read them back through getSession().
 */
package helpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import cliente.pagina.PaginaCarrera;

/**
 * Pagina de un aula para probar helpers sin servidor: el pedido lee sus parametros de un mapa
 * que la prueba cambia entre pasos y la sesion guarda sus atributos en memoria.
 */
public class PaginaPrueba extends PaginaCarrera {

	public final Map<String, String> parametros = new HashMap<String, String>();
	private final Map<String, Object> atributos = new HashMap<String, Object>();

	public PaginaPrueba(Long idPersona, Long idAula) {
		setIdPersona(idPersona);
		setIdAula(idAula);
		// The classroom id is also used as the organization id.
		setIdOrganizacion(idAula);
		setSession((HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpSession.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("getAttribute"))
							return atributos.get(args[0]);
						if (m.getName().equals("setAttribute"))
							atributos.put((String) args[0], args[1]);
						if (m.getName().equals("removeAttribute"))
							atributos.remove(args[0]);
						// Every other session method returns null, and one with a primitive return
						// type would throw NullPointerException.
						return null;
					}
				}));
		setRequest((HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("getParameter"))
							return parametros.get(args[0]);
						// A parameter that is present comes back as a one-element array, and an
						// absent one comes back as null.
						if (m.getName().equals("getParameterValues"))
							return parametros.containsKey(args[0]) ? new String[] { parametros.get(args[0]) } : null;
						if (m.getName().equals("getRemoteHost"))
							return "127.0.0.1";
						if (m.getName().equals("getSession"))
							return getSession();
						return null;
					}
				}));
	}
}
