/*
 * Builds the secretariat page for adding and removing the commissions of a classroom.
 * gestionarComisiones applies the "Accion2" add or delete with its own helper and commit. Its
 * result text is then passed into the add and delete forms built by a second helper. After an add,
 * the current user's per-classroom permission table is recomputed through HelperLogin and set on
 * the page, and the session is written back.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAgregarComisiones;
import helpers.grupo.jerarquia.HelperGrupo;
import helpers.login.HelperLogin;

import javax.servlet.http.HttpSession;

import utils.Utils;

public class ContenidoAgregarComisiones extends VistaContenido{

	// *** VARIABLES DE CLASE ***	
	HelperAgregarComisiones helperAgregarComisiones=null;		
				
	// *** CONSTRUCTORES ***
	
	public ContenidoAgregarComisiones () {}
	@Override
	public String getTeclaAccesoRapido() {
		return "";
		
	} // fin getTeclaAccesoRapido
	
	public ContenidoAgregarComisiones (Pagina pagina)
	{		
		this.setPagina(pagina);
					
	} // fin ContenidoAgregarComisiones
	
	// *** METODOS ESPECIFICOS DE LA CLASE ***
	
	public String getHTMLVista()
	{		
		String html="";
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Aula - Gestionar Comisiones");
		try
		{		
			
			String resultado	= "";
			
			//ACCION AL BOTON ACEPTAR DEL SUBMITFORM
				
				resultado				= this.gestionarComisiones();
			
			helperAgregarComisiones	=	new HelperAgregarComisiones 	(getPagina());
		
			html=	"       <h1>Secretar\u00eda</h1>\n";
			html+="       <h4>"+this.getTitulo()+"</h4>\n";
			html+= this.helperAgregarComisiones. 		generarHTMLAgregarComisiones(resultado);
			html+= this.helperAgregarComisiones. 		generarHTMLEliminarComisiones(resultado);
			
				
			// The forms' helper is committed before the permission refresh, whose failures are
			// handled separately below.
			helperAgregarComisiones.commit();
						
			//Obtener los permisos de usuario
			String 			accion 			= 	getPagina().getParameter("Accion2");			
			
			//OJO SI CAMBIA ESTO
			if(accion!= null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
			{
				// The page stored under "Pagina" in the session is handed to the login and group
				// helpers, while the refreshed table is set on the current page.
				HttpSession 	sesion			= 	getPagina().getSession();
				Pagina			pagina			=	(Pagina)sesion.getAttribute("Pagina");
				
				HelperLogin 	helperLogin 	= 	null;
				HelperGrupo 	helperGrupo 	= 	null;
				// sync the user with the session and the data base
				 
				try
				{
					helperLogin =		new HelperLogin	(pagina, sesion, 2);
					helperGrupo = 		new HelperGrupo	(pagina);
					helperLogin. 		setIdPersona				(getPagina().getIdPersona());
					// Permissions are recomputed from the current page's existing table, classroom
					// id, classroom level and person id.
					getPagina().		setTablaPermisosUsuarioPorAulaActual 			(
							helperLogin.		obtenerPermisosUsuarioAula					(
								getPagina().getTablaPermisosUsuarioPorAulaActual(),
								getPagina().getIdAula(),
								getPagina().		getNivelAula(),
								getPagina().		getIdPersona()
									)
							);
												
					helperGrupo.	commit();
					helperLogin.	commit();												
		
				}
				catch(Exception ex)
				{
	
					// A failure here is printed and rolled back but not rethrown, so the page
					// still returns the commission HTML.
					ex.printStackTrace();
					
					if(helperGrupo!=null)
						helperGrupo.rollback();
					if(helperLogin!=null)
						helperLogin.rollback();									
				}
				
				// Runs whether or not the refresh succeeded, storing the session page back and
				// reattaching the session to the current page.
				sesion.setAttribute("Pagina",pagina);
				getPagina().setSession(sesion);
			} 
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			if(helperAgregarComisiones!=null)
				helperAgregarComisiones.rollback();
			
			return 	Utils.informarExcepcion (getPagina(), ex,this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.SECRETARIA_AULA_COMISIONES,false,false);
		}		
		
		return html;
		
	} // fin getHTMLVista
		
	// *** METODOS GET ***
	
	@Override
	public String getTitulo() 
	{ 
		return TITULOS_PAGINAS.AGREGAR_COMISIONES;
		
	}
	
	@Override
	public String getTituloLink() 
	{ 
		return "\"Gestionar comisiones del aula\">Gestionar comisiones";
		
	}
	
	@Override
	public String getImagenLink()
	{
		return "";
		
	}

	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.CREAR_COMISIONES;
	}	
		
	// *** METODOS PROTECTED DE LA CLASE ***
	
	protected String gestionarComisiones() throws Exception
	{
		// Returns "" when "Accion2" is null or is neither AGREGAR nor ELIMINAR; otherwise it
		// returns the helper's result text.
		String resultado		=	"";
		HelperAgregarComisiones helperAgregarCom=new HelperAgregarComisiones(getPagina());
		try
		{			
						
			String accion	=	getPagina().getParameter("Accion2");																					
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
			{
				resultado=helperAgregarCom.agregarComisiones();
			}
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0)
			{
				resultado=helperAgregarCom.eliminarComisiones();
			}
			helperAgregarCom.commit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperAgregarCom.rollback();
			
			// The helper is rolled back before the exception is handed to Utils.generarExcepcion.
			Utils.generarExcepcion (ex,this.getClass().getSimpleName()+".java","gestionarComisiones");
		}
		
		return resultado;
		
	}



	@Override
	public String getSubcarpetaRecurso() {
		return "";
		
	} // fin getSubcarpetaRecurso



	//METODOS ESPECIFICOS DE LA CLASE
	@Override
	protected String getNombrePagina() {
		return "agregar_comisiones.jsp" ;
	}



	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
	
}
