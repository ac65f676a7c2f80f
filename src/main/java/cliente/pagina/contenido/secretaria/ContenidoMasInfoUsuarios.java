/*
 * Produces the extra-information view for a user: the entire body comes from
 * HelperSecretaria.masInformacionDelUsuario, with no heading or trace call added here. The helper
 * is committed on success and rolled back on any exception, which yields a fixed error text.
 */
package cliente.pagina.contenido.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.HelperSecretaria;

public class ContenidoMasInfoUsuarios extends VistaContenido {
	
	HelperSecretaria helperSecretaria = null;
	
	public ContenidoMasInfoUsuarios(){
		super();
	}
	
	public ContenidoMasInfoUsuarios(Pagina pagina)
	{
		setPagina(pagina);
	}
	
	
	@Override
	public String getHTMLVista() {
		// Created outside the try, so the rollback in the catch never meets a null helper.
		helperSecretaria = new HelperSecretaria(getPagina());
		String html="";
		try {
			html += helperSecretaria.masInformacionDelUsuario();
			helperSecretaria.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperSecretaria.rollback();
		}
		return "Error en la generación de la página";
	}
	
	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.MAS_INFO_USUARIO;
	}

	@Override
	public String getTituloLink() {
		String str = null;
		try {
			str = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			str = "";
		}
		// The label is used twice: if the lookup returns "alumnos", the result is "\"Listado de
		// alumnos del aula\">Listado de alumnos". On a lookup failure, both occurrences become
		// empty.
		return "\"Listado de " + str + " del aula\">Listado de " + str;
	}	
	
	@Override
	public String getNombreRecurso() {
		    return RECURSOS.ADMINISTRACION;
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	protected String getNombrePagina() {
		return "mas_info_usuarios.jsp";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
