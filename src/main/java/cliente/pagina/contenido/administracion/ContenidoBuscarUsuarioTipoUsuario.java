/*
 * Renders the secretary page for searching users or user types. It emits two headings followed by
 * the search form from a helper created on each call. The helper is committed after the form is
 * built. On any exception it is rolled back and the output becomes the Utils.informarExcepcion
 * report for ERRORES.SECRETARIA_USUARIOS_BUSCAR.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperBuscarUsuarioTipoUsuario;

import utils.Utils;

public class ContenidoBuscarUsuarioTipoUsuario extends VistaContenido {

	HelperBuscarUsuarioTipoUsuario helperBuscarUsuarioTipoUsuario = null;

	public ContenidoBuscarUsuarioTipoUsuario() {
		super();
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoBuscarUsuarioTipoUsuario(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}

	public String getHTMLVista() {

		 ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Campus/Org - Buscar Usuario o Tipo de Usuario");
		// Created before the try, so the catch always has a non-null helper to roll back; an
		// exception from this constructor is not caught here.
		helperBuscarUsuarioTipoUsuario = new HelperBuscarUsuarioTipoUsuario(this.getPagina());
		String html = "";
		try {
			html = "       <h1>Secretaría</h1>\n";
  		html += "       <h4>" + this.getTitulo() + "</h4>\n";
  		html += helperBuscarUsuarioTipoUsuario.generarHTMLIngresaDatosDeBusqueda();
  		
  		// Only reached once the form markup is complete, so a failure in generation never commits.
  		helperBuscarUsuarioTipoUsuario.commit();
			
		} catch (Exception ex) {
			ex.printStackTrace();
			helperBuscarUsuarioTipoUsuario.rollback();
			// Overwrites the headings too, so the caller receives only the error report.
			html = Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", 
	        		"getHTMLVista", ERRORES.SECRETARIA_USUARIOS_BUSCAR, false, false);
		}
		return html;
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.BUSCAR_USUARIO_TIPOUSUARIO;
	}

	public String getTituloLink() {
		// Quoted title, then '>', then the visible label, both with the same wording.
		return "\"Buscar usuarios o tipos de usuarios\">Buscar usuarios o tipos de usuarios";
	}
	
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}
	
	protected String getNombrePagina() {
		return "buscar_usuario_tipousuario.jsp";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
