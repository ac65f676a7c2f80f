package helpers.actividades;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Nota;

import server.actividades.ControlActividades;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;

public class HelperActividades extends Helper{
	
	protected ControlActividades controlActividades;

	/**
	 * Escapes the five HTML-special characters so text can go into element content and double- or
	 * single-quoted attributes. For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Null
	 * input returns null.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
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
	 * CALIFICADO, NO_ENTREGO and AUSENTE all count as graded, so a student marked absent or not
	 * delivered is treated the same as one who got a mark. The nota must be non-null even though
	 * only calif's state is read. If Utils.generarExcepcion returns instead of throwing, the
	 * result is false.
	 */
	public boolean estaCalificada(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null && 
						(calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.CALIFICADO)==0||
								calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_ENTREGO)==0 ||
								calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.AUSENTE)==0)
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaCalificada");

		}
		return false;
	}

	protected boolean estaEnCorreccion(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null && 
					calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.EN_CORRECCION)==0
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaEnCorreccion");

		}
		return false;
	}


	/**
	 * True only while the current time is strictly before the nota's extension date. On that date
	 * or later, a REHACER grade no longer counts as redo-in-progress. A missing extension date
	 * also gives false.
	 */
	public boolean estaEnRehacer(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			Date hoy = new Date();
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null &&
					calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER)==0 &&
					nota.getFechaProrroga() != null &&
					hoy.before(nota.getFechaProrroga())   
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaEnRehacer");

		}
		return false;
	}


    protected boolean estaAbierta(Nota nota)throws Exception {
        boolean ret = false;
        try {
            if (nota != null  &&
                nota.getEstadoNota()!= null &&
                nota.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.ABIERTA)==0  )

                return true;

            return ret;
        }
        catch(Exception ee){
            Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaAbierta");

        }
        return false;
    }


    /**
     * Dereferences getPublicacion() without a null check. Any exception goes through
     * Utils.generarExcepcion and, if that returns, yields false.
     */
    protected boolean estaActiva(Actividad actividad)throws Exception {
        boolean ret = false;
        try {
            if (actividad != null &&
                actividad.getPublicacion().isPublico(Utils.hoySqlDate())   )

                return true;

            return ret;
        }
        catch(Exception ee){
            Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaActiva");

        }
        return false;
    }

	/**
	 * Same rule as estaEnRehacer but for PRORROGAR: the extension is open only while now is
	 * strictly before getFechaProrroga().
	 */
	public boolean estaEnPlazoProrroga(Nota nota, CalificacionActividad calif)throws Exception {
		boolean ret = false;
		try {
			Date hoy = new Date();
			if (nota != null &&
					calif != null &&
					calif.getEstadoCalificacion()!= null &&
					calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR)==0 &&
					nota.getFechaProrroga() != null &&
					hoy.before(nota.getFechaProrroga())   
					)

				return true;

			return ret;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "estaEnPlazoProrroga");

		}
		return false;
	}


	 /**
	  * Icon for an activity the student has no nota for. The checks run in order and each one
	  * replaces the previous html, so an open delivery period wins over "closed", which wins over
	  * "not yet open". If none apply, an empty string is returned and the row has no icon cell.
	  */
	 public String obtenerCeldaIconoTrabajo(Actividad actividad)throws Exception {
	        String html = "";

	        if(actividad.getPublicacion().getFechaApertura().after(Utils.hoySqlDate()))
	            html =  "         <td><a href=\"javascript:;\" title=\"Plazo de entrega no abierto\" class=\"icono\"> <img src=\""+ pagina.getPathLogoArchivoTiempo2() +"\" title=\"Plazo de entrega no abierto\" alt=\"Plazo de entrega no abierto\" border=\"0\" height=\"15\" width=\"16\" /></a></td>\n" ;

	        if(actividad.getPublicacion().getFechaCierre().before(Utils.hoySqlDate()))
	            html =  "         <td><a href=\"javascript:;\" title=\"Trabajo no entregado. El plazo de entrega finaliz&oacute;\" class=\"icono\"> <img src=\""+ pagina.getPathLogoArchivoNo() +"\" title=\"Trabajo no entregado. El plazo de entrega finaliz&oacute;\" alt=\"Trabajo no entregado. El plazo de entrega finaliz&oacute;\" border=\"0\" height=\"15\" width=\"16\" /></a></td>\n" ;

	        if(estaActiva(actividad) )
	            html =  "         <td><a href=\"javascript:;\" title=\"Trabajo pendiente. Plazo de entrega abierto\" class=\"icono\"> <img src=\""+ pagina.getPathLogoArchivoTiempo() +"\" title=\"Trabajo pendiente. Plazo de entrega abierto\" alt=\"Trabajo pendiente. Plazo de entrega abierto\" border=\"0\" height=\"15\" width=\"16\" /></a></td>\n" ;

	        return html;

	    }


		 /**
		  * The first four checks return at once, so the states in correction, not delivered but
		  * graded, redo and graded take precedence over everything below. From here on, branches
		  * that assign with = discard earlier results, while those using += add a second cell.
		  */
		 public String obtenerCeldaIconoTrabajo(Nota nota,CalificacionActividad calif)throws Exception {
			 String html = "";
			 try {
				 if(estaEnCorreccion(nota, calif) ){
					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-cog","green","","Actividad en correcci&oacute;n")+ "</td>\n";
				 }



				 // A graded nota with no file means the student cannot upload anymore. This must
				 // be checked before the generic graded case below, which assumes a file was
				 // delivered.
				 if(nota!=null &&
						 nota.getArchivo()==null &&
						 estaCalificada(nota, calif)  ) {
					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file-excel","fa fa-check-circle","green","","Trabajo no entregado y ya calificado. No puede volver a subirse.")+ "</td>\n";
				 }

				 if(estaEnRehacer(nota, calif))
				 {
					 String fProrr = "";
					 if(nota.getFechaProrroga()!= null ){

						 fProrr="Fecha limite: " + Utils.getStrSqlDate(nota.getFechaProrroga()) + " " + Utils.getHoraTimestamp(nota.getFechaProrroga())   ;
					 }

					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-clock","red","","Trabajo entregado, pero debe rehacerse\n"+ fProrr)+ "</td>\n";
				 }

				 if(estaCalificada(nota, calif) ) {
					 return "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fa fa-check-circle","green","","Trabajo entregado y corregido")+ "</td>\n";
				 }

				 // Delivered after the close date and not reopened means the work is locked
				 // awaiting correction.
				 if(nota!=null &&
						 nota.getArchivo()!=null &&
						 nota.getActividad().getPublicacion().getFechaCierre().before(Utils.hoySqlDate()) &&
					 	!estaCalificada(nota, calif) &&
					 	!estaAbierta(nota)) {
					 html += "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-lock","red","","Trabajo entregado y en proceso de correcci&oacute;n. No puede volver a subirse.")+ "</td>\n";
				 }

				 if(nota!=null &&
						 nota.getArchivo()==null &&
						 !estaCalificada(nota, calif) &&
						 estaActiva(nota.getActividad()) ){

						 html = "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-calendar-alt","far fa-check-circle","green","","Trabajo pendiente. Plazo de entrega abierto")+ "</td>\n";
				 }

				 // A reopened nota without a file shows as pending only while the extension is
				 // still running. Otherwise it shows the extension date as expired.
				 if(nota!=null && estaAbierta(nota) && nota.getArchivo()==null ) {
					 if (estaEnPlazoProrroga(nota,calif)) {
						 html = "<td>" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", "far fa-calendar-alt", "far fa-check-circle", "green", "", "Trabajo pendiente. Plazo de entrega abierto") + "</td>\n";

					 }else
					 	html =  "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file-excel","fas fa-calendar-times","red","","Trabajo prorrogado no entregado. El plazo de entrega finaliz&oacute;.\nFecha de pr&oacute;rroga: " + Utils.getStrSqlDate(nota.getFechaProrroga()) + " " + Utils.getHoraTimestamp(nota.getFechaProrroga()) )+ "</td>\n" ;
				 }

				 if(nota!=null &&
						 nota.getActividad().getPublicacion().getFechaCierre().before(Utils.hoySqlDate())&&
						 nota.getArchivo()==null &&
						 !estaAbierta(nota))
					 html = "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file-excel","fas fa-calendar-times","red","","Trabajo no entregado. El plazo de entrega finaliz&oacute;")+ "</td>\n";

				 if(nota!=null && estaActiva(nota.getActividad()) && nota.getArchivo()!=null ||
						 nota!=null && nota.getArchivo()!=null && estaAbierta(nota)
				 	)
					 html += "<td>" +UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-file","fas fa-pencil-alt","deeppink","","Trabajo entregado. Puede modificarse y volver a enviarlo.")+ "</td>\n";

				// Runs last, so a delivery period that has not opened yet replaces whatever icon
				// was built above.
				if(nota!=null && nota.getActividad().getPublicacion().getFechaApertura().after(Utils.hoySqlDate()) ){
					html = "<td>"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("","far fa-calendar-alt","fas fa-ban","red","","Plazo de entrega no abierto")+"</td>\n"  ;

				}
			 }
			 catch(Exception ee){
				 Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "obtenerCeldaIconoTrabajo");

			 }
			 return html;
		 }

		/**
		 * Builds the student's individual submission table, then optionally the group section,
		 * then the modal windows. The modal markup is appended even when no activities are found.
		 */
		public String generarHTMLTrabajosEnviadosAlumno() throws Exception {
			 String html = "";
			 try{



				 Enumeration enumeration = controlActividades.getTrabajosEnviados(pagina.getIdPersona(), pagina.getIdAula(),pagina.getIdComision()).elements();
				 if (enumeration != null &&
				 enumeration.hasMoreElements()) {
					 html += "       <fieldset>\n";
					 html += "    <legend>Ver actividades de la comisi&oacute;n</legend>\n";

					 // Column indexes match the header below: 2 (Plazo) and 5 (Entregado) sort as
					 // dd/mm dates, while 0 (icon) and 4 (Eliminar) cannot be sorted. Reordering
					 // the headers requires updating these targets.
					 String htmlOrdenTipo = " { \"type\": \"date-eu\", targets: 2 }," +
							 "{ \"type\": \"date-eu\", targets: 5 }," +
							 "{\"sortable\": false, targets: 0 }, "+
							 "{\"sortable\": false, targets: 4 }, ";

					 html = html + jQueryUIPluginsTablas.getHTMLScriptTabla("tablaActividadesComision", false, false, false, new String[]{}, 2, htmlOrdenTipo, false, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");

					 html += "     <table id=\"tablaActividadesComision\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";

					 html += "      <thead>";

					 html += "       <tr>\n";

					 html += "         <th width=\"25px;\">&nbsp;</th>\n";
					 html += "         <th >Actividad</th>\n";
					 html += "         <th width=\"65px;\">Plazo</th>\n";
					 html += "         <th width=\"150px;\">Archivo</th>\n";
					 html += "         <th width=\"25px;\">Eliminar</th>\n";
					 html += "         <th width=\"70px;\">Entregado</th>\n";
					 html += "         <th width=\"80px;\">Devoluci&oacute;n</th>\n";
					 html += "       </tr>\n";
					 html += "      </thead>";
					 html += "      <tbody>";
					 java.util.Vector actividadesConobjetoNota = new Vector();

					 while (enumeration.hasMoreElements()) {
						 Nota nota = (Nota) enumeration.nextElement();
						 // The activity is recorded even when its row is hidden below. This keeps
						 // it out of the no-nota list built afterwards, so a
						 // NO_CORRESPONDE_ENTREGAR activity is never shown at all.
						 if (nota != null){
							 actividadesConobjetoNota.add(nota.getActividad());

						 }
						 boolean mostrarNota = true;
						 if (nota.getCalificacionIndividual() != null &&
								 nota.getCalificacionIndividual().getEstadoCalificacion() != null &&
								 nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
							 mostrarNota = false;

						 if (mostrarNota) {
							 html += "       <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";

							 html += obtenerCeldaIconoTrabajo(nota, nota.getCalificacionIndividual());

							 String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
							 String paginaAjax = pathPagina + "&" + "idNota" + "=" + nota.getId();

							 String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','" + paginaAjax + "','ventanaModalDetallesActividad');";

							 // The link title carries the full description, and the visible text
							 // is cut to 40 characters. Both are escaped because the description
							 // is free text placed in an attribute and in element content.
							 html += "         <td nowrap=\"nowrap\"><a href=\"javascript:" + nombreFuncionJS + "\" title=\"" + escaparHtml(nota.getActividad().getDescripcion()) + "\">" + escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(), 40)) + "</a></td>\n";

							 html += "         <td>" + Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre()) + "</td>\n";

							 boolean elimTrabajo = false;

							 // Deleting is offered only for an ungraded delivery with a file while
							 // the activity is still published.
							 if (nota != null && !estaCalificada(nota, nota.getCalificacionIndividual()) &&
									 estaActiva(nota.getActividad()) &&
									 nota.getArchivo() != null
									 )
								 elimTrabajo =true;
							 String enlaceArchivos = enlacesActividadEntregada(nota, true, elimTrabajo);

							 html += "         <td>" + enlaceArchivos + "</td>\n";
							 // A submission that already has versioned files gets an empty cell
							 // instead of a delete control.
							 if(elimTrabajo && nota.getArchivo().getCantidadArchivosVersionados()==0 ){
								 html += "   <td> " + generarHTMLElimniarTrabajoEnviado(nota.getId())  + "</td>\n";

							 } else {
								 html += "   <td> &nbsp; </td>\n";

							}
							 html += "         <td>" + Utils.getStrSqlDate(nota.getFecha()) + "</td>\n";
							 html += "         <td>" + generarHTMLDevolucion(nota) + "</td>\n";
							 html += "       </tr>\n";
						 }
					 }

					 // The remaining activities are the comision's ENVIO_TRABAJO activities that
					 // have no nota for this student. They are listed with the activity-only icon
					 // and no file or delivery data.
					 java.util.Vector actividadesSinObjetoNota = UtilsObjetosDominio.resta(controlActividades.getActividades(pagina.getIdComision(), TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null, false), actividadesConobjetoNota);
					 enumeration = actividadesSinObjetoNota.elements();
					 while (enumeration.hasMoreElements()) {
						 Actividad actividad = (Actividad) enumeration.nextElement();
						 html += "       <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";

						 html += obtenerCeldaIconoTrabajo(actividad);
						 html += "         <td>" + escaparHtml(actividad.getDescripcion()) + "</td>\n";
						 html += "         <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) + "</td>\n";
						 html += "         <td>" +  Utils.getStrSqlDate((Timestamp)null) + "</td>\n";
						 html += "         <td></td>\n";
						 html += "         <td></td>\n";
						 html += "       </tr>\n";

					 }



					 html += "      </tbody>";

					 html += "     </table>\n";

					 html += "   </fieldset><br/>\n";
				 }else {
				 	html =  html + UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades de la comisi&oacute;n disponibles para ver");
				 }
				 // The group section needs a permission other than NINGUNO on both resources. It
				 // is appended whether or not the individual list was empty.
				 boolean recursoEnviarYVerEscrituraLectura = (pagina.obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES).compareTo(TIPO_PERMISOS.NINGUNO) != 0);
				 boolean recursoGrupoEscrituraLectura = (pagina.obtenerPermisoRecurso(RECURSOS.GRUPO).compareTo(TIPO_PERMISOS.NINGUNO) != 0);
				 boolean recursoVer = (recursoEnviarYVerEscrituraLectura && recursoGrupoEscrituraLectura);
				 if (recursoVer) {
					 html = html + generarHTMLTrabajosEnviadosAlumnoGrupales(TIPO_PERMISOS.ESCRITURA);
				 }
				 html += getHTMLVentanaModalDetallesActividad();
				 html += getHTMLVentanaModalDescripcionEntregaActividad();
				 html += getHTMLVentanaModalDevolucion();
			 }
			 catch(Exception ee){
			 	Utils.generarExcepcion(ee,getClass().getSimpleName()+".java", "generarHTMLTrabajosEnviadosAlumno");
			 }
			return html;
		}





}
