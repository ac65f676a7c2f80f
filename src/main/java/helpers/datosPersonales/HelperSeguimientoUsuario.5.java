package helpers.datosPersonales;

import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.administracion.ContenidoBuscarUsuarioTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoGestionarPersonas;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Foro;
import persistencia.dominio.Grupo;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoUsuario;
import server.aula.ControlAula;
import server.foro.ControlForo;
import server.foro.grupo.ControlForoGrupo;
import server.grupo.ControlConsultaGrupo;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperSeguimientoUsuario extends Helper{
	public String getHTMLDatosAlumno_Foros(Persona persona,Vector comisiones,Vector grupos,Long idAula,
			boolean incluirAula,
			boolean incluirCom) throws Exception{
		String html="";		
		try {
			ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(pagina);
			ControlForo controlForo=new ControlForo(persistencia);
			ControlForoGrupo controlForoGrupo= new ControlForoGrupo(persistencia);
			Vector forosAula=new Vector();
			if(incluirAula)
				forosAula.addAll(controlForo.getAsuntosForo(idAula, true));
			if(incluirCom) {//comisiones
				for(int j=0;j<comisiones.size();j++) {
					Comision com=(Comision)(comisiones.elementAt(j));
					Vector forosCom=controlForo.getAsuntosForoComision(com.getId(), idAula,true);
					for(int i=0;i<forosCom.size();i++) {
						Foro f=(Foro)forosCom.elementAt(i);
						if(!f.getAula().getId().equals(idAula))//no esta en aula es una comisión
							forosAula.add(f);
					}
				}	
			}
			for(int j=0;j<grupos.size();j++) {
				Grupo gr=(Grupo)(grupos.elementAt(j));
				Vector forosGrupo=controlForoGrupo.getForosDeUnGrupo(gr.getId(),
						null,
						true);
				forosAula.addAll(forosGrupo);
			}
			//Imprimo los foros
			String htmlForosMostrar="";
			if(forosAula.size()>0){
				for(int i=0;i<forosAula.size();i++){
					Foro foro=(Foro)forosAula.elementAt(i);					
					String filtro="foro.id == "+foro.getId()+" && persona.id=="+persona.getId();
					Vector msjDeLaPersona=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "", filtro, null);
					if (msjDeLaPersona.size()>0){
						htmlForosMostrar+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
						htmlForosMostrar+="<td>"+foro.getId()+"</td>";
						
						String nombreForo=ManejoString.reduceNombre(foro.getAsunto(),35);
						boolean nivel=(pagina instanceof PaginaCurso || pagina instanceof PaginaComision);
						if(nivel && (tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION,TIPO_PERMISOS.LECTURA) || 
								tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION,TIPO_PERMISOS.ESCRITURA))){
							htmlForosMostrar+="             <td>"+
							               "<a href=\"" + contenidoOpinionForo.getPathNombrePagina() + "&" +
					                         "idForo" + "=" + foro.getId() + "&" + 
					                         "AsuntoForo" + "=" + foro.getAsunto() + "\">" +
					                         nombreForo +
					                      "</a></td>\n";	
						}else{//no tiene link
							htmlForosMostrar+="           <td>"+nombreForo+"</td>\n";
						}
						htmlForosMostrar+="    <td>"+foro.getParaQuien()+"</td>\n";
						String fechaIni= Utils.getStrSqlDate(foro.getPublicacion().getFechaApertura());
						String horaIni="&nbsp;"+Utils.getHoraTimestamp(foro.getPublicacion().getFechaApertura())+"&nbsp;hs.";
						String fechaFin=Utils.getStrSqlDate(foro.getPublicacion().getFechaCierre());
						String horaFin="&nbsp;"+Utils.getHoraTimestamp(foro.getPublicacion().getFechaCierre())+"&nbsp;hs.";
						htmlForosMostrar+="           <td><center>"+
											      UtilsGetHtmlResponsivo.getHTMLPopoverTextoInformacion(fechaIni+"-"+fechaFin, 
											      														"Vigencia", 
											      														"Desde: "+fechaIni+horaIni+"<br/>Hasta: "+ fechaFin+horaFin)+
				                          "</center></td>\n";
						Timestamp fechaUltMsj=controlForo.getFechaUltimoMensaje(foro.getId());
												
						htmlForosMostrar+="             <td>"+Utils.getStrSqlDate(fechaUltMsj)+"</td>\n";
						htmlForosMostrar+="             <td align=\"center\">"+foro.getMensajes().size()+"</td>\n";
						htmlForosMostrar+="    <td><center>"+msjDeLaPersona.size()+"</center></td>";
						htmlForosMostrar+="  </tr>\n";
					}
				}
			}

		    if(htmlForosMostrar.compareTo("")!=0) {
			  	html=html+"<li><h4><b>Foros</b></h4>\n";
			    //Declaramos la variable pathPagina
			  	String pathPagina=pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=SeguimientoPersonaMensajesForo";	
			  	String paginaAjax=pathPagina+ "&"+"idPersona"+"="+persona.getId()+"&"+"idForo"+"=";
			  	String botonVer="";
			  	botonVer+="    {text: 'Ver mensajes',\n";
			  	botonVer+="        action: function () {\n";
			  	botonVer+="          var count = table.rows( { selected: true } ).count();\n";
			  	botonVer+="           if(count==0){\n";
			  	botonVer+="             alert('Debe seleccionar un registro para visualizar los mensajes');\n";
			  	botonVer+="           }else{\n";
			  	botonVer+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			  	botonVer+="			 cargarContenidoYAbrirModal('DatosModal_MensajesDelForo','"+paginaAjax+"'+data[0],'ventanaModalMensajesDelForo');\n";
			  	botonVer+="           }\n";
			  	botonVer+="        }\n";
			  	botonVer+="    },\n";
			  	String[] columnas={"Nombre","Alcance","Vigencia","&Uacute;ltimo mensaje","Total mensajes","Mensajes del Alumno"};
			  	html+=jQueryUIPluginsTablas.getHTMLScriptTabla("AlumnoForos",true,false,true,columnas,0,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",true,botonVer);
			    html+="<table class=\"" + ESTILOS_CSS.TABLAS + "\"  id=\"AlumnoForos\" width=\"100%\" >\n";
			    html+="  <thead>\n";
			    html+="  <tr>\n";
			    html+="    <th width=\"30%\">idObj</th>\n";
			    html+="    <th width=\"30%\">Nombre</th>\n";
			    html+="    <th width=\"30%\">Alcance</th>\n";
			    html+="    <th width=\"8%\">Vigencia</th>\n";
			    html+="    <th width=\"9%\">&Uacute;ltimo mensaje</th>\n";
			    html+="    <th width=\"8%\">Total mensajes</th>\n";
			    html+="    <th width=\"15%\"><div align=\"center\">Mensajes del Alumno</div></th>\n";
			    html+="  </tr>\n";
			    html+="  </thead>\n";
			    html+="  <tbody>\n";	     
			    html+=htmlForosMostrar;
			    html+="  </tbody>\n";
			    html+="</table><br/>\n";   
			  			    
			    html+=getHTMLVentanaModalMensajesForo();		    	
			  	html+="</li>";

		    }
		}
		catch (Exception ee){
		          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_Foros");
		}
		return html;
	}
	
	public String getHTMLVentanaModalMensajesForo() throws Exception {	  
		String html="";
	    try{
	    	html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalMensajesDelForo", 
	    			"Mensajes en el Foro", 
	    			"DatosModal_MensajesDelForo");	    			  
	    }catch(Exception ee) {
               Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "getHTMLVentanaModalMensajesForo");
        }
	    return html;
	}
	
	public String getHTMLDatosModalMensajesForo() throws Exception {
		String html="";
		try {
		    String idForo=pagina.getParameter("idForo");
		    String idPersona=pagina.getParameter("idPersona");
		    Foro foro=(Foro)persistencia.getObjectoPorId("persistencia.dominio.Foro", new Long(idForo));
		    // el id de la persona se convierte a numero para no armar el filtro con texto del pedido
		    String filtro="foro.id == "+idForo+" && persona.id=="+(idPersona==null ? null : new Long(idPersona));
		    Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "", filtro, null);

		    html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Foro: ", foro.getAsunto(), false, "");
			html += getHTMLScriptTabla("MensajesForos",
					0, 
					false,
					new String[0]);
						
			html+="<table class=\"" + ESTILOS_CSS.TABLAS + "\"  id=\"MensajesForos\" width=\"100%\" >\n";
			html+="  <thead>\n";
		    html+="  <tr>\n";
		    html+="    <th>Fecha</th>\n";
		    html+="    <th>Mensaje</th>\n";
		    html+="  </tr>\n";
		    html+="  </thead>\n";
		    html+="  <tbody>\n";
		    for(int i=0;i<mensajes.size();i++){
		    	Mensaje msj=(Mensaje)mensajes.elementAt(i);
		    	String msjmostrar=msj.getContenido();
		    	if(msj.getContenido().indexOf("<p>")==0)
		    		msjmostrar=msj.getContenido().substring(3,msjmostrar.length());
		    	msjmostrar=quitandoVideos(msjmostrar);
		    	html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>"+Utils.getStrSqlDate(msj.getFecha())+"</td><td>"+msjmostrar+"</td></tr>\n";
		    }
		    html+="  </tbody>\n";
		    html+="  </table>\n";
		}catch(Exception ee){
			Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "getHTMLDatosModalMensajesForo");
		}
		return html;
	}
	
	public String quitandoVideos(String msj) throws Exception{
		String msjResultante=msj;
		try {
			while(msjResultante.indexOf("iframe")!=-1){
				//busco inicio de la sección de video
				int indexinicio=msjResultante.indexOf("<iframe");
				//busco el fin de la sección del video
				int indexfin=msjResultante.indexOf("</iframe>",indexinicio);
				String secVideo=msjResultante.substring(indexinicio, indexfin+9);
				String url="";
				//busco la url
				int inicioSRC=secVideo.indexOf("src=");
				int inicioURL=secVideo.indexOf("\"", inicioSRC);
				int finURL=secVideo.indexOf("\"",inicioURL+1);
				url=secVideo.substring(inicioURL,finURL+1);
				msjResultante=msjResultante.substring(0,indexinicio)+"<a href="+url+" target=\"_blank\"> VIDEO</a> "+
						msjResultante.substring(indexfin+9,msjResultante.length());
			}
			return msjResultante;
		}
		catch (Exception ee) {
               Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "quitandoVideos");
        }
        return msjResultante;
	}
	
	protected boolean  tienePermisoSegunForoRecursoPermiso(Foro foro,String recurso,String permiso) throws Exception{
		boolean tienePermiso=false;	 
	    try {
	   	   if (foro.getAula() instanceof Grupo)
	      	  tienePermiso=pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(recurso, foro.getAula().getId()).compareTo(permiso)==0;
	       else
	          tienePermiso=pagina.obtenerPermisoRecursoTablaAula(recurso, foro.getAula().getId()).compareTo(permiso)==0;
	   }
	   catch (Exception ee){
	          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "tienePermisoSegunForoRecursoPermiso");
	   }
	   return tienePermiso;
	}
	
	public String obtenerSeguimientoAcceso() throws Exception {
		String html = "";
		try {
	      String idPers=pagina.getParameter("idPersona");
	      String idTipoUsr=pagina.getParameter("idTipoUsuario");
	      String idAula=pagina.getParameter("idAulaSel");
	      String invoca=pagina.getParameter("InvocadoPor");
	      TipoUsuario tUsr=(TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", new Long(idTipoUsr));
	      Curso c=(Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", new Long(idAula));
	      
	      if(tUsr.getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
	    	 html+="       <h4>Seguimiento de "+tUsr.getNombreSingular()+"</h4>\n";
	    	 html+="<label>Aula:</label> "+c.getNombre()+"<br/>";
	    	 html+=getHTMLSeguimientoAlumno(new Long(idPers), new Long(idAula));
	      }else{
	    	  html+="       <h4>Seguimiento de un usuario del Equipo Docente</h4>\n";
	    	  html+="<label>Aula:</label> "+c.getNombre()+"<br/>";
	    	  html+=getHTMLSeguimientoEqDocente(new Long(idPers),
						new Long(idAula));  
	      }
	      if(invoca==null) {
	    	  ContenidoBuscarUsuarioTipoUsuario volver= new ContenidoBuscarUsuarioTipoUsuario(pagina);
	    	  html+="<center><a href=\"" + volver.getPathNombrePagina() + "\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"' >Volver</a></center>";
	      }else if (invoca.compareTo("GestionarPersona")==0){
	    	  ContenidoGestionarPersonas volver=new ContenidoGestionarPersonas(pagina);
	    	  html+="<center><a href=\"" + volver.getPathNombrePagina() + "&" + 
	    	  		"idPersonaGestionar" + "=" + idPers + "\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"' >Volver</a></center>";
	      }
		}
		catch (Exception ee){
	          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "obtenerSeguimientoAcceso");
		}
		return html;
	}
	
	public String getHTMLSeguimientoEqDocente(Long idPersona,Long idAula) throws Exception{
		String html="";
		try {
			//primero obtengo las comisiones del docente
			ControlAula controlAula=new ControlAula(persistencia);
			Vector comisiones=controlAula.getComisionesPersona(idAula, idPersona);
			Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			//obtengo los grupos del Aula
			ControlConsultaGrupo controlGrupo=new ControlConsultaGrupo(persistencia);
			Vector grupos=controlGrupo.getGruposDelAula(idAula);
			///obtener los datos del docente
			html+=getHTMLDatosPersona(persona,comisiones,grupos,idAula,false);
			//	obtener los datos de acceso
			html+=getHTMLDatosAcceso(persona,comisiones,idAula);
			//obtener los datos de comunicación
			Long idCom=((Aula)comisiones.elementAt(0)).getId();
			html+=getHTMLDatosDocente_Comunicaciones(comisiones,persona,idAula,idCom,grupos);
			//material
			if(existeHerramientaAula(TIPO_RECURSO.FORO,idAula))
				html+=getHTMLDatosDocente_Material(comisiones,persona,idAula);
			if(existeHerramientaAula(TIPO_RECURSO.ACTIVIDADES,idCom))
				html+=getHTMLDatosDocente_Actividades(comisiones,grupos,persona,idAula);//Se usa la id de la com para ver las actividades.
			html+=getHTMLDatosDocente_Evaluaciones(comisiones,persona,idAula,
					existeHerramientaAula(TIPO_RECURSO.EVALUACIONES,idAula),
					existeHerramientaAula(TIPO_RECURSO.EVALUACIONES,idCom));
			html+=getHTMLDatosDocente_Foros(persona,comisiones,grupos,idAula,
					existeHerramientaAula(TIPO_RECURSO.FORO,idAula),
					existeHerramientaAula(TIPO_RECURSO.FORO,idCom));
		}
		catch (Exception ee){
	          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "getHTMLSeguimientoEqDocente");
		}
		return html;
	}

}
