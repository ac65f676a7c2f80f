/*
 * Builds HTML fragments that show who has viewed a given element of a classroom resource, based on
 * `SeguimientoAccesoElemento` records. `getHTMLIconoVistos` renders a colored eye link whose click
 * loads `info_vistos.jsp` into a modal, passing the classroom id, the resource id and the element
 * id. `informacionDeVizualizaciones` reads those same three request parameters and builds a
 * summary plus a sortable table of every viewer. It takes the expected student count from the
 * session attribute `vistosCantAlumnos`. `getHTMLIconoVistoPorAlguien` renders a single check icon
 * showing whether one person viewed an element and when.
 */
package helpers.utils;

import cliente.pagina.Pagina;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Mensaje;
import persistencia.dominio.Participante;
import persistencia.dominio.Recurso;
import persistencia.dominio.SeguimientoAccesoElemento;
import persistencia.dominio.Texto;

import server.aula.ControlAula;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperInfoVistos  extends Helper{
	public HelperInfoVistos(){
		super();
	}

	public HelperInfoVistos(Pagina pagina){
		super(pagina);
	}
	
	
	/**
	 * Devuelve Html Icono de Visto
	 * @param mostrarVistos si es falso se fuerza a que no muestre el ojo
	 * @param nombreRecurso
	 * @param idElemento
	 * @return Html Icono de Visto
	 */
	public String getHTMLIconoVistos(boolean mostrarVistos, String nombreRecurso, Long idElemento, Long idAula, int cantidadAlumnos, String filtroAlumnos, String idsGruposAsoc) throws Exception {
		// With `mostrarVistos` false this stays empty and is returned as is.
		String html = "";
		try{
			if (mostrarVistos){
					/* cant de personas que vieron*/
				String filtroSegAlumnos = "recurso.nombre ==\""+nombreRecurso+"\" && idElemento=="+idElemento+
					((filtroAlumnos.length()>0)?" && ("+filtroAlumnos+")":"");
				// The filter matches the resource by name and the element by id. When
				// `filtroAlumnos` is non-empty it is added in parentheses, so the count covers
				// only the records it selects.
				Vector elemSegAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento",filtroSegAlumnos);
				String color = "red";
				String title = "No visto por alumnos";
				String imgIcon = ICONO_FA.VISTO_NADIE;
				// Equality is checked first, so 0 views with 0 students shows green. 3 of 10 gives
				// gray with "3/10", and 0 of 10 keeps the red "not seen" defaults.
				if (elemSegAlumnos.size() == cantidadAlumnos){
					color = "green";
					title = "Visto por todos los alumnos ("+cantidadAlumnos+"), click para más detalle";
					imgIcon = ICONO_FA.VISTO_POR;
				}else if (elemSegAlumnos.size() > 0){
					color = "gray";
					title = "Visto por algunos alumnos ("+elemSegAlumnos.size()+"/"+cantidadAlumnos+"), click para más detalle";
					imgIcon = ICONO_FA.VISTO_POR;
				}//fin if

				// The first Recurso with that name supplies the id for the link. If none exists,
				// `elementAt(0)` throws and the method returns null.
				Recurso recurso  = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre=="+"\""+nombreRecurso+"\" ").elementAt(0);
				// `REFRESH` carries the current millis so each generated URL differs. `nombreRec`
				// carries the resource id, not its name, because the detail page parses it as a
				// Long.
				String paginaAjax = pagina.getPathPaginas()+"info_vistos.jsp?" +
						"REFRESH"+"="+(new Long(new java.util.Date().getTime())) + "&" +
						"idAula_Invoca"+"="+idAula + "&" +
						"nombreRec"+"="+recurso.getId() + "&" +
						"idElemento"+"="+idElemento;

				// The same onclick string is attached to both the anchor and the icon, and it
				// names the modal container and the content div to fill.
				String onclick = "cargarContenidoYAbrirModal('DatosModal_Vistos','"+paginaAjax+"','ventanaModalDetalleVistos');";
				html = html + "<a href=\"#\" onClick=\"" +onclick+ "\" title=\""+title+"\" >Visto por..." + TagsHTML.icon("px-2 " + imgIcon,1, onclick,title, "color:"+color) + "</a>";
			}//fin if
			return html;
		}catch(Exception e){
			utils.Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "getHTMLIconoVistos");
			return null;
		}
	}//fin getHTMLIconoVistos

	public String informacionDeVizualizaciones() throws Exception {
		String html = "";
		try{
			String idDelAula = pagina.getParameter("idAula_Invoca");
			String idRecurso= pagina.getParameter("nombreRec");
			String idElemento= pagina.getParameter("idElemento");

			ControlAula controlAula = new ControlAula(persistencia);
			int cantidadAlumnos = 0;
			
			String cantidad = (String) pagina.getSession().getAttribute("vistosCantAlumnos");
			// A missing or non-numeric session value makes `parseInt` throw, so the method returns
			// null.
			cantidadAlumnos = Integer.parseInt(cantidad);			
			

			// No student filter here, so teaching-team views are listed too. Only student rows are
			// counted further down.
			String filtroSeg = "recurso.id =="+Long.valueOf(idRecurso)+" && idElemento=="+Long.valueOf(idElemento);
			Vector elemSeg = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento",filtroSeg);
			int cantAlumnosSolam = 0;
			
			String htmlTablaVistos = "";

			//seteo columnas de fecha
			String htmlOrdenTipo = " { \"type\": \"date-euro\", targets: 1 }";

			// The script targets `TablaVistos_` plus the element id, which must match the table id
			// written on the next line.
			htmlTablaVistos = htmlTablaVistos +  jQueryUIPluginsTablas.getHTMLScriptTabla("TablaVistos_"+idElemento,false,false, false, new String[0], 0, htmlOrdenTipo, false, true, true, pagina.getPathRaiz(),false,false,true,true,true,false, false, "", false, "", false, "");
			htmlTablaVistos = htmlTablaVistos + "     <table id=\"TablaVistos_"+idElemento+"\"   class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' > "+"\n";
			htmlTablaVistos = htmlTablaVistos + "       <thead>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "       <tr>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "         <th> Categoria </th>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "         <th> Persona </th>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "         <th > Fecha </th>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "       </tr>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "       </thead>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "       <tbody>"+"\n";
			for (int k = 0; k < elemSeg.size(); k++) {
				SeguimientoAccesoElemento segElem = (SeguimientoAccesoElemento)elemSeg.elementAt(k);
				// Each record needs a participant lookup in the classroom to decide its role.
				// Anyone whose user type is not ALUMNO is shown as "Eq. Docente".
				Participante participante = controlAula.getParticipante(new Long(idDelAula), segElem.getPersona().getId());
				String roles = "Eq. Docente";
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO )==0){
					roles = "Alumno";
					cantAlumnosSolam++;
				}
				htmlTablaVistos = htmlTablaVistos + "       <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">"+"\n";
				htmlTablaVistos = htmlTablaVistos + "         <td >"+roles+"</td>";
				// The viewer's name goes through `escaparHtml` before being placed in the cell.
				htmlTablaVistos = htmlTablaVistos + "         <td >"+escaparHtml(segElem.getPersona().getNombreYApellido())+"</td>";

				htmlTablaVistos = htmlTablaVistos + "         <td>"+Utils.getStrSqlDate(segElem.getFechaYHoraEntrada())+" "+
						Utils.getHoraTimestamp(segElem.getFechaYHoraEntrada())+"</td>"+"\n";
				htmlTablaVistos = htmlTablaVistos + "       </tr>"+"\n";
			}
			htmlTablaVistos = htmlTablaVistos + "       </tbody>"+"\n";
			htmlTablaVistos = htmlTablaVistos + "     </table>"+"\n";

			String vistos = "Ningún alumno";
			if (cantAlumnosSolam==cantidadAlumnos){
				vistos = "Todos los alumnos ("+cantidadAlumnos+")";
			}else if (cantAlumnosSolam>0){
				vistos = "Algunos alumnos ("+cantAlumnosSolam+"/"+cantidadAlumnos+")";
			}//fin if
			
			Recurso rc = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idRecurso));
			// For these text-based resources, the element id is loaded as a Texto and its title is
			// shown above the list.
			if (rc.getNombre().compareTo(RECURSOS.CALENDARIO) == 0 || rc.getNombre().compareTo(RECURSOS.PIZARRON)==0 || rc.getNombre().compareTo(RECURSOS.ANOTADOR)==0 || rc.getNombre().compareTo(RECURSOS.FAQ)==0 || rc.getNombre().compareTo(RECURSOS.NOTICIAS) == 0 ){
				Texto texto = (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto", new Long(idElemento));
				html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Título:",texto.getTitulo(),false,"");
			}//fin if si es texto mostramos el titulo
			// For forum opinions, the element id is loaded as a Mensaje and its content is shown
			// instead.
			if (rc.getNombre().compareTo(RECURSOS.FORO_OPINION)==0){
				Mensaje msj = (Mensaje)persistencia.getObjectoPorId("persistencia.dominio.Mensaje", new Long(idElemento));
				html = html +  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Opinión:",msj.getContenido(),false,"");
			}//fin if si es opinion mostramos el contenido
			html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Visto por:",vistos,false,"");
			html = html + "<br/><h4>Listado de personas:</h4>";
			html = html + htmlTablaVistos;

			return html;
		}catch(Exception e){
			e.printStackTrace();
			utils.Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "informacionDeVizualizaciones");
			return null;
		}
	}//fin informacionDeVizualizaciones

	/**
	 * Replaces the five HTML-significant characters with entities, for example "A&B" becomes
	 * "A&amp;B". Null yields an empty string.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Devuelve Html Icono de Visto por una persona
	 * @param nombreRecurso
	 * @param idElemento
	 * @param idPersona
	 * @param leyenda
	 * @return Html Icono de Visto
	 */
	public String getHTMLIconoVistoPorAlguien(String nombreRecurso, Long idElemento, Long idPersona, String leyenda) throws Exception {
		String html = "";
		try{
			/* cant de personas que vieron*/
			String filtroSegElem = "recurso.nombre ==\""+nombreRecurso+"\" && idElemento=="+idElemento+
			" && persona.id=="+idPersona;
			// The filter adds the person's id. If several records match, the first one supplies
			// the date and time shown in the tooltip.
			Vector elemSegAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento",filtroSegElem);
			String color = "red";
			String title = "No visto por "+leyenda;
			if (elemSegAlumnos.size() > 0){
				SeguimientoAccesoElemento segElem = (SeguimientoAccesoElemento)elemSegAlumnos.elementAt(0);
				color = "green";
				title = "Visto por "+leyenda+" el "+Utils.getStrSqlDate(segElem.getFechaYHoraEntrada())+" "+
						Utils.getHoraTimestamp(segElem.getFechaYHoraEntrada());
			}//fin if
			// The icon is always the check mark: green with the view date when a record exists,
			// red otherwise.
			html = html + TagsHTML.icon(ICONO_FA.CHECK_TILDE,1, "",title, "color:"+color);
			
			return html;
		}catch(Exception e){
			utils.Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "getHTMLIconoVistoPorAlguien");
			return null;
		}
	}//fin getHTMLIconoVistoPorAlguien
}//fin Clase HelperInfoVistos
