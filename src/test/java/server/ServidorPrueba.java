package server;

import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * La aplicacion en un Jetty embebido, como la sirve jetty:run (contexto /siat2, src/main/webapp mas
 * las bibliotecas que copia el build). Argumento: el puerto. ArranqueTest la corre en otro proceso,
 * con su propio HOME_SIAT.
 */
public class ServidorPrueba {

	public static void main(String[] args) throws Exception {
		org.eclipse.jetty.server.Server servidor = new org.eclipse.jetty.server.Server(Integer.parseInt(args[0]));
		WebAppContext aplicacion = new WebAppContext();
		aplicacion.setContextPath("/siat2");
		// Both paths are relative, so the process must start in the project root. A file found in
		// both directories is served from src/main/webapp.
		aplicacion.setBaseResource(new ResourceCollection(new String[] { "src/main/webapp", "target/estaticos" }));
		aplicacion.setParentLoaderPriority(true);
		servidor.setHandler(aplicacion);
		servidor.start();
		servidor.join();
	}
}
