/*
 * Renders the access-tracking view for a user by logging the visit and prepending a heading to the
 * HTML produced by HelperSeguimientoUsuario.obtenerSeguimientoAcceso. The helper is committed
 * after that HTML is built. If building the tracking fails, the helper is rolled back and the page
 * shows the error report under SECRETARIA_USUARIOS_BUSCAR instead.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperSeguimientoUsuario;

import utils.Utils;

public class ContenidoSeguimientoUsuario extends VistaContenido{
	
	public ContenidoSeguimientoUsuario(){	
	}

	@Override
	public String getTeclaAccesoRapido()
	{
		return "";
	}
	
	public ContenidoSeguimientoUsuario(Pagina pagina)
	{
		super.setPagina(pagina);
	}
	
	@Override
	public  String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(super.getPagina(), "Seguimiento de un Usuario/Alumno en un aula");
		
		// Built before the try so the catch block can roll it back.
		HelperSeguimientoUsuario helperSeguimientoUsuario=new HelperSeguimientoUsuario(super.getPagina());
		
		String html = "";
		try 
		{							
			html="       <h1>Seguimiento Usuario</h1>\n";
			
			html += helperSeguimientoUsuario.obtenerSeguimientoAcceso();
			
			helperSeguimientoUsuario.commit();
			return html;
		}	 	  		
		catch(Exception ex) {			
			ex.printStackTrace();
			helperSeguimientoUsuario.rollback();
			return Utils.informarExcepcion(super.getPagina(), ex, this.getClass().getSimpleName()+ ".java", "getHTMLVista", ERRORES.SECRETARIA_USUARIOS_BUSCAR, false, false);				 	  
		}	
	}

	@Override
	public String getTitulo()
	{
		return TITULOS_PAGINAS.BUSCAR_USUARIO_TIPOUSUARIO;
	}

	@Override
	public String getTituloLink()
	{
		// Starts with a quote because callers append it directly after title= in an anchor, so it
		// supplies the quoted title, closes the tag with > and then adds the link text.
		return "\"Buscar usuarios o tipos de usuarios\">Buscar usuarios o tipos de usuarios";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}
	
    @Override
    public String getSubcarpetaRecurso() {
        return "";
    }

	@Override
	protected String getNombrePagina() 
	{
		return "seguimiento_usuario.jsp";
	}

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }
}
