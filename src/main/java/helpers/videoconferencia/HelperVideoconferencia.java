package helpers.videoconferencia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.foro.ContenidoForoConfirmaOperacion;
import cliente.pagina.contenido.foro.ContenidoOpinionForoConfirmaOperacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.VideoRepeticion;
import persistencia.dominio.Videoconferencia;
import server.aula.ControlAula;
import server.videoconferencia.ControlVideoconferencia;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperVideoconferencia extends Helper {

	protected ContenidoForoConfirmaOperacion contenidoForoConfirmaOperacion;
	protected boolean permisoEscritura;
	protected boolean permisoEscrituraComision;
	ContenidoOpinionForoConfirmaOperacion contenidoOpinionForoConfirmaOperacion = null;
	protected ControlVideoconferencia controlVideo;
	private int CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS = 5;
	
	public HelperVideoconferencia(Pagina pagina) {
		super(pagina);		
		controlVideo= new ControlVideoconferencia(persistencia);
		CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS =DATOS_GENERALES.ACCESO_SIMULTANEO_SALAS_DE_GRABACION;
	}
	
	private Vector obtenerVideoconferencias(Long idAula, boolean soloPublicas, boolean esAlumno, String opcion) throws Exception {
	    Vector videos= null;
	    try {
	        ControlVideoconferencia controlVideo = new ControlVideoconferencia(persistencia);	        
	        String nivel = Comision.class.getSimpleName();	        	        
	        if (pagina instanceof PaginaComision) {	        	        	            	            	            
	            videos = controlVideo.getVideoconferenciasComision(pagina.getIdComision(), idAula, soloPublicas, esAlumno, opcion);                         
	        }
	        else { // es aula
	            videos = controlVideo.getVideoconferenciasAula(idAula, pagina.getIdPersona(), soloPublicas, esAlumno, opcion,false);
	            nivel = "Aula";
	        }
	        
	        if (esAlumno) {	            	            
	            Vector videosP =controlVideo.getVideoconferenciasPersonales(pagina.getIdComision(),idAula, nivel, pagina.getIdPersona());                         
	            // agrego las videoconferencias personales
	            videos.addAll(videosP);	             
	        }        
	    }catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerVideoconferencias");            
        }
	    return videos;
	}
	
	public String generarHtmlTablaVideoconferencias(boolean esDocente, String idVideoModif, String opcion) throws Exception {
		String html = "";
		try {
			Timestamp hoy= Utils.hoySqlDate();
			contenidoForoConfirmaOperacion= new ContenidoForoConfirmaOperacion(pagina);

			boolean ES_ALUMNO= true;			
            ControlAula controlAula = new ControlAula(persistencia);
            Participante participante =controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona());
            if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0) {
                ES_ALUMNO = false;
            }
			Vector vectorVideos = obtenerVideoconferencias(pagina.getIdAula(),!esDocente,ES_ALUMNO, opcion);
			Enumeration videos= vectorVideos.elements();		
			
			if (esDocente) {                    
                html += "<div class=\"row\">";
                html += "<div class=\"col-md-6\">";
           		html += TagsHTML.botonSubmenu("Agregar" ,"Agregar" ,"Agregar" ,ICONO_FA.AGREGAR, "Agregar Sala Programada", "document.getElementById('DivAgregarVideo').style.display='block';document.location.href = '#EditarVideoconferencia';", false,"");		
                html += "<br/>";
                html += "</div><div class=\"col-md-6\">";
				html += infoBeneficiosSalasUNRC(esDocente);
                html += "</div>"; 
                html += "</div>"; 
			}else {
				html += infoBeneficiosSalasUNRC(esDocente);
			}
			if (videos.hasMoreElements()) {	
			    
			    html += "<div class=\"row\">";
			    html += "<div class=\"col-md-6\">";
				html += encabezadoTabla(opcion);
			    html += "</div>"; 			    
               
			    html += "<div class=\"col-md-6\">";
			    
                html+="<ul class=\"leyendaDestacada\">";
                if(opcion!=null && opcion.compareTo("Actuales")!=0){
                	html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Videoconferencias vencidas</label></li>\n";
                }else{
	                html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Videoconferencias en plazo</label></li>\n";
	                html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Próximas Videoconferencias</label></li>\n";               	
                }
                html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Videoconferencias en borrador</label></li>\n";
           		html+="</ul>\n";
			    html += "</div>"; 
                html += "</div>"; 
			}
			else {
				html += encabezadoTabla(opcion);
			}
			
		    html += "<a id=\"TablaVideoconferencia\"></a>\n"; 				
			//Armo la ventana mondal Datos de Eliminacion			   
		    String htmlContElim="";
			htmlContElim += TagsHTML.inputHidden("elim_pag", "","");                    
			htmlContElim += "Seleccione la opci&oacute;n de acuerdo a las videoconferencias que desea eliminar<br/><br/>\n";
			htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_uno\" id=\"elim_uno\" value=\"Solo esta videoconferencia\" onclick=\"eliminarVideoRepeticion('EsteEvento');\" /> Se conservar&aacute;n todos las dem&aacute;s videoconferencias de la serie.<br/><br/>\n";
			htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todas las siguientes\"  onclick=\"eliminarVideoRepeticion('ProxEvento');\" /> Se eliminarán esta y todas las videoconferencias siguientes. <br/><br/>\n";
			htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todos las videoconferencias de la serie\" onclick=\"eliminarVideoRepeticion('TodosEventos');\" /> Se eliminarán todas las videoconferencias de la serie, excepto aquellas que estén en plazo de publicación o que posean datos estadísticos.<br/><br/>\n";
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Eliminacion", 70, "Eliminar Videoconferencia Peri&oacute;dica", htmlContElim);
			
		    if (videos.hasMoreElements()) {
				String desde=pagina.getParameter("desde");
				String desdeDonde="Actuales";
				if(desde!=null)
					desdeDonde=URLEncoder.encode(desde, "UTF-8");
				String pathPagina=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaDatos";
				String pathPaginaEst=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaEstadisticas";
				String pathPaginaComp=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaCompartir";
				
				String paginaAjax=pathPagina+"&"+"idVideoconferencia"+"=";
				String paginaAjaxEst=pathPaginaEst+"&"+"idVideoconferencia"+"=";
				String paginaAjaxComp=pathPaginaComp+"&"+"idVideoconferencia"+"=";
				
				String accionJSVerDatos="          var count = table.rows( { selected: true } ).count();\n";
				accionJSVerDatos+="           if(count!=1){\n";
				accionJSVerDatos+="             alert('Debe seleccionar un registro para visualizar sus datos');\n";
				accionJSVerDatos+="           }else{\n";	            
				accionJSVerDatos+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
				accionJSVerDatos+="               var idObjElim = data[0];\n";
				accionJSVerDatos+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
				accionJSVerDatos+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
				accionJSVerDatos+="                 var pagina='"+paginaAjax+"'+idObjElim;\n";
				accionJSVerDatos+="                 cargarContenidoYAbrirModal('DatosModal_Videoconferencia',pagina,'ventanaModalVideoconferencia');\n";
				accionJSVerDatos+="           }\n";
				String otrosBotones=jQueryUIPluginsTablas.nuevoBoton("Ver Datos", accionJSVerDatos);
				
				String accionJSEliminar="";
				if (esDocente) {

					// botón para invitar personas
					String accionJSCompartir="          var count = table.rows( { selected: true } ).count();\n";
					accionJSCompartir+="           if(count!=1){\n";
					accionJSCompartir+="             alert('Debe seleccionar un registro para compartir');\n";
					accionJSCompartir+="           }else{\n";	            
					accionJSCompartir+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
					accionJSCompartir+="               var idObjElim = data[0];\n";
					accionJSCompartir+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
					accionJSCompartir+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
					accionJSCompartir+="                 var pagina='"+paginaAjaxComp+"'+idObjElim;\n";
					accionJSCompartir+="                 cargarContenidoYAbrirModal('DatosModal_VideoconferenciaCompartir',pagina,'ventanaModalVideoconferenciaCompartir');\n";
					accionJSCompartir+="           }\n";
					otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Invitar personas", accionJSCompartir);
					
					String accionJSEstadisticas="          var count = table.rows( { selected: true } ).count();\n";
					accionJSEstadisticas+="           if(count!=1){\n";
					accionJSEstadisticas+="             alert('Debe seleccionar un registro para visualizar sus estadisticas');\n";
					accionJSEstadisticas+="           }else{\n";	            
					accionJSEstadisticas+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
					accionJSEstadisticas+="               var idObjElim = data[0];\n";
					accionJSEstadisticas+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
					accionJSEstadisticas+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
					accionJSEstadisticas+="                 var pagina='"+paginaAjaxEst+"'+idObjElim;\n";
					accionJSEstadisticas+="                 cargarContenidoYAbrirModal('DatosModal_EstadisticasVideoconferencia',pagina,'ventanaModalEstadisticasVideoconferencia');\n";
					accionJSEstadisticas+="           }\n";
					otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Estadisticas", accionJSEstadisticas);
					
					
					if(opcion==null || opcion.compareTo("Actuales")==0){
						String accionJSVerRepeticiones="          var count = table.rows( { selected: true } ).count();\n";
						accionJSVerRepeticiones+="           if(count!=1){\n";
						accionJSVerRepeticiones+="             alert('Debe seleccionar un registro para visualizar sus repeticiones');\n";
						accionJSVerRepeticiones+="           }else{\n";	
						accionJSVerRepeticiones+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
						accionJSVerRepeticiones+="               var pElim = table.rows( { selected: true } ).data().pluck( 'Edición' ).toArray();\n";
						accionJSVerRepeticiones+="             if(pElim[0]==\"Editable Con repeticiones\" || pElim[0]==\"Activo editable Con repeticiones\" ){\n";
						accionJSVerRepeticiones+="               var idObjElim = data[0];\n";
						accionJSVerRepeticiones+="               var idVidRep = idObjElim.substring(0, idObjElim.indexOf('_',0));";
						accionJSVerRepeticiones+="               var datosOc=document.getElementsByName(idVidRep);\n";
						accionJSVerRepeticiones+="               var i=0;\n";
						accionJSVerRepeticiones+=" \t\t\t\t if(datosOc.length==0){\n";
						accionJSVerRepeticiones+="                 alert(convertirHTMLToString('Esta es la última repetición del evento'));\n";
						accionJSVerRepeticiones+="               }\n";
						accionJSVerRepeticiones+=" \t\t\t\t for(i=0;i<datosOc.length;i++){\n";
						accionJSVerRepeticiones+=" \t\t\t\t\tvar obj=datosOc[i]\n";
						accionJSVerRepeticiones+=" \t\t\t\t\tobj.style.display='';\n";
						accionJSVerRepeticiones+="               }\n";
						accionJSVerRepeticiones+="             }else{\n";
						accionJSVerRepeticiones+="               alert(convertirHTMLToString('El registro no posee videoconferencias a repetición.'));\n";
						accionJSVerRepeticiones+="             }\n";
						accionJSVerRepeticiones+="           }\n";
						otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Ver repeticiones", accionJSVerRepeticiones);
						
						String accionJSOcultarRepeticiones="          var count = table.rows( { selected: true } ).count();\n";
						accionJSOcultarRepeticiones+="           if(count!=1){\n";
						accionJSOcultarRepeticiones+="             alert('Debe seleccionar un registro para visualizar sus repeticiones');\n";
						accionJSOcultarRepeticiones+="           }else{\n";	
						accionJSOcultarRepeticiones+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
						accionJSOcultarRepeticiones+="               var pElim = table.rows( { selected: true } ).data().pluck( 'Edición' ).toArray();\n";
						accionJSOcultarRepeticiones+="             if(pElim[0]==\"Editable Con repeticiones\" || pElim[0]==\"Activo editable Con repeticiones\" ){\n";
						accionJSOcultarRepeticiones+="               var idObjElim = data[0];\n";
						accionJSOcultarRepeticiones+="               var idVidRep = idObjElim.substring(0, idObjElim.indexOf('_',0));";
						accionJSOcultarRepeticiones+="               var datosOc=document.getElementsByName(idVidRep);\n";
						accionJSOcultarRepeticiones+="               var i=0;\n";
						accionJSOcultarRepeticiones+=" \t\t\t\t for(i=0;i<datosOc.length;i++){\n";
						accionJSOcultarRepeticiones+=" \t\t\t\t\tvar obj=datosOc[i]\n";
						accionJSOcultarRepeticiones+=" \t\t\t\t\tobj.style.display='none';\n";
						accionJSOcultarRepeticiones+="               }\n";
						accionJSOcultarRepeticiones+="             }else{\n";
						accionJSOcultarRepeticiones+="               alert(convertirHTMLToString('El registro no posee videoconferencias a repetición.'));\n";
						accionJSOcultarRepeticiones+="             }\n";
						accionJSOcultarRepeticiones+="           }\n";
						otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Ocultar repeticiones", accionJSOcultarRepeticiones);
					}
					String paginaEliminar=""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&desde="+desdeDonde+"&"+"idVideoconferencia"+"=";
					
					accionJSEliminar+="          var count = table.rows( { selected: true } ).count();\n";
					accionJSEliminar+="           if(count!=1){\n";
					accionJSEliminar+="             alert('Debe seleccionar un registro para eliminar');\n";
					accionJSEliminar+="           }else{\n";
					accionJSEliminar+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
					accionJSEliminar+="               var idObjElim = data[0];\n";
					accionJSEliminar+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
					accionJSEliminar+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
					accionJSEliminar+="             var pElim = table.rows( { selected: true } ).data().pluck( 'Edición' ).toArray();\n";
					accionJSEliminar+="             if(pElim[0]==\"Editable\"){\n";
					accionJSEliminar+="               if(confirm('¿Esta seguro que desea eliminar?')){\n";
					accionJSEliminar+="                 var pagina='"+paginaEliminar+"'+idObjElim+'#TablaVideoconferencia';\n";
					accionJSEliminar+="                 doRedirect(pagina);\n";
					accionJSEliminar+="               }\n";
					accionJSEliminar+="             }else if(pElim[0]==\"Editable Con repeticiones\"){\n";
					accionJSEliminar+="                 var pagina='"+paginaEliminar+"'+idObjElim;\n";
					accionJSEliminar+="               abrirModalEliminarVideoconferencia(pagina)\n";					
					accionJSEliminar+="             }else if(pElim[0]==\"Activo editable\" || pElim[0]==\"Activo editable Con repeticiones\")\t{\n";
					accionJSEliminar+="               alert(convertirHTMLToString('El registro no se puede eliminar porque la Videoconferencia se encuentra en plazo de publicación.'));\n";					
					accionJSEliminar+="             }else{\n";					
					accionJSEliminar+="               alert(convertirHTMLToString('El registro no se puede eliminar porque la Videoconferencia posee datos estadísticos.'));\n";
					accionJSEliminar+="             }\n";
					accionJSEliminar+="           }\n";					
				}
				
				int cols = 5;
                if(esDocente){
                	cols = 6;
                }
				
				String[] columnas = new String[cols];                
                
                columnas[0]="Salas";
                columnas[1]="Acceder";
                columnas[2]="Desde";
                columnas[3]="Hasta";
                columnas[4]="Alcance";                
                if(esDocente){
                	columnas[5]="Edición";
                	
                }
                String ordenTipo=" { \"type\": \"date-euro\", targets: 3 },{ \"type\": \"date-euro\", targets: 4 }";
                if (esDocente)
                	ordenTipo+=",{ \"targets\": [ 6 ],  \"visible\": false }";
                
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
						"example2", 
						true, 
						true, 
						true, 
						columnas, 
						4,ordenTipo, 
						true, 
						true, 
						false, 
						pagina.getPathRaiz(),
						esDocente,esDocente,false,false,false,false,
						esDocente,jQueryUIPluginsTablas.accionJSModificarConVerificacion(
							"Edición", "!=\"No editable\"", 
							(pagina.getVistaContenido().getPathNombrePagina()+"&desde="+desdeDonde+"&"+"idVideoconferencia"+"="), 
							"", 
							"EditarVideoconferencia", 
							" porque la Videoconferencia posee datos estadisticos."),
						esDocente,accionJSEliminar,true,otrosBotones);
				
				html+= "       <form action=\""+contenidoForoConfirmaOperacion.getPathNombrePagina()+"\" method=\"post\" name=\"foro\" id=\"foro\" >\n"; 
                html+= "        <table  id=\"example2\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";    
                html+= "       <thead>\n";
                html+= "         <tr>\n"; 
                html+= "          <th>idObj</th>\n";
                html+= "          <th>Salas</th>\n";
                html+= "          <th><center>Acceder</center></th>\n";
                html+= "          <th><center>Desde</center></th>\n";
                html+= "          <th><center>Hasta</center></th>\n";
                html+= "          <th><center>Alcance</center></th>\n";
                
                if(esDocente){
                	html+= "          <th><center>Edición</center></th>\n";
				}
              
                html+= "         </tr>\n";
                html+= "       </thead>\n";	
                html+= "        <tbody>\n";
                //---------------------------------------------------------------------------------------------------------------
                Vector videosRepIncl = new Vector();
				while ( videos.hasMoreElements()) {	        	
					Videoconferencia video = (Videoconferencia) videos.nextElement();
					String displayFila="";
	                String idFila = video.getId().toString();
	                String nameFila = "";
	                
	                
	                if(esDocente && (opcion==null || opcion.compareTo("Actuales")==0)){
	                	if(video.getVideoRepeticion()!=null){
	                		String nomb="_Ste";
	                		if(!video.getPublicacion().isPublicoVideoconf(hoy,esDocente)){
		                		//solo lo agrego una vez
		                		boolean estaba=false;
		                		for(int j=0;j<videosRepIncl.size() && !estaba;j++){
		                			VideoRepeticion vrIncl = (VideoRepeticion) videosRepIncl.elementAt(j);
		                			if(video.getVideoRepeticion().getId().equals(vrIncl.getId())){
		                				estaba=true;
		                			}
		                		}
		                		if(!estaba){
			                		// si no estaba...lo incluyo
			                		videosRepIncl.add(video.getVideoRepeticion());
			                    	displayFila="";
			                    	nomb="_Ste";
		                		}else{
		                			// si ya estaba oculto
		                			displayFila="style=\"display:none\" ";
		                			nomb="";
		                		}
	                		}else {
	                			nomb="_Actual";
		                	}
	                			                			
		                	idFila = video.getVideoRepeticion().getId().toString()+"_"+idFila;		                	
		                	nameFila = video.getVideoRepeticion().getId().toString()+nomb;                		
	                	}
	                }
	                	
					html+= "   <tr class=\""+classSegunPublicacionVideoconferencia(video,esDocente)+"\"  id=\""+idFila+"\"  name=\""+nameFila+"\" "+displayFila+">\n";
					html+= "     <td>";
					html+= video.getId();
					html+= "</td>";
					
					String nombreVideo = ManejoString.reduceNombre(video.getNombreMostrar(), 35);
					html+="           <td title=\""+video.getNombreMostrar()+"\">"
							+nombreVideo
				 	+ "</td>\n";
					
					String paragrabar="";
					
					if(video.isGrabar())					
						paragrabar=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("grabar_"+video.getId(), ICONO_FA.HERR_VIDEOCONFERENCIA, ICONO_FA.CORRECTO,"green", "", "Con opción de grabación");
					else								
						paragrabar=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("grabar_"+video.getId(), ICONO_FA.HERR_VIDEOCONFERENCIA, ICONO_FA.INCORRECTO2,"red", "", "Sin opción de grabación");
					
					if(video.getVideoRepeticion()!=null){
						VideoRepeticion vr = video.getVideoRepeticion();
						String cantTpo="";
						
						if(vr.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0){
							cantTpo="diariamente";
						}else if(vr.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0){
							cantTpo="semanalmente";
							if((vr.isRepDom()) && (vr.isRepLun()) && (vr.isRepMar()) &&
									(vr.isRepMie()) && (vr.isRepJue()) && (vr.isRepVie()) && (vr.isRepSab())){
								cantTpo+=" todos los d&iacute;as,";
							}else if((!vr.isRepDom()) && (vr.isRepLun()) && (vr.isRepMar()) &&
									(vr.isRepMie()) && (vr.isRepJue()) && (vr.isRepVie()) && (!vr.isRepSab())){
								cantTpo+=" los d&iacute;as laborales,";
							}else if((vr.isRepDom()) || (vr.isRepLun()) || (vr.isRepMar()) ||
									(vr.isRepMie()) || (vr.isRepJue()) || (vr.isRepVie()) || (vr.isRepSab())){
								cantTpo+=" los";
								if((vr.isRepDom())){
									cantTpo+=" domingos,";
								}if((vr.isRepLun())){
									cantTpo+=" lunes,";
								}
								if((vr.isRepMar())){
									cantTpo+=" martes,";
								}
								if((vr.isRepMie())){
									cantTpo+=" mi&eacute;rcoles,";
								}
								if((vr.isRepJue())){
									cantTpo+=" jueves,";
								}
								if((vr.isRepVie())){
									cantTpo+=" viernes,";
								}
								if((vr.isRepSab())){
									cantTpo+=" s&aacute;bados,";
								}
							
							}
						}						
						
						cantTpo+=" hasta el "+Utils.getStrSqlDate(vr.getFechaLimite());
						if(video.getPublicacion().isPublicoVideoconf(hoy,esDocente))
							paragrabar+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.REPETICION, "", "","Esta videoconferencia se repite "+cantTpo);
						else
							paragrabar+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("repetic_"+video.getId(), ICONO_FA.HERR_CALENDARIO,ICONO_FA.REPETICION,"green", "","Esta videoconferencia se repite "+cantTpo);
							
					}
					
					if (video.getPublicacion().isPublicoVideoconf(hoy, esDocente)) {
						html+="<td><center>"+                                				            
								getHTMLBotonVideoConferencia(pagina.getIdPersona(), video,"Tabla")+"&nbsp;"+
								paragrabar+
								"</center></td>";
					}else{					
						html+="<td>"+paragrabar+
								obtenerArchivoGrabacion(video)+"</td>";
					}
					
					String fechaIni="";
					String horaIni="";
					
					fechaIni = Utils.getStrSqlDate(video.getPublicacion().getFechaApertura());
					horaIni = " "+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura());				
					
					html+="           <td>"+fechaIni+" "+horaIni+"</td>\n";
					
					String fechaFin="";
					String horaFin="";
					
					fechaFin = Utils.getStrSqlDate(video.getPublicacion().getFechaCierre());
					horaFin = " "+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre());				
					
					html+="           <td>"+fechaFin+horaFin+"</td>\n";
					
					String alcance=video.getAlcance();
					
					if(alcance.indexOf("Alumnos comision_")>=0){
						String []datosAlc=alcance.split("_");
						Comision comAlc=(Comision)persistencia.getObjectoPorId(Comision.class.getName(), new Long(datosAlc[1]));
						alcance="Alumnos comisión "+comAlc.getNombre();
					}
					
					html+="      <td><center><a title=\""+video.getAlcance()+"\" >"+alcance+"</a></center></td>\n";											
					
					if(esDocente){// la columna de edición solo la ve el docente
						
						String esVidRep="";
						if(video.getVideoRepeticion()!=null){
							esVidRep="Con repeticiones";                    		
						}
						
						if (video.getPublicacion().isPublicoVideoconf(hoy, true)) { 
							html+="          <td>Activo editable "+esVidRep+"</td>\n";	
						}else{                    		
							String filtroSegAlumnos="recurso.nombre ==\""+RECURSOS.VER_SALAS+"\" && idElemento=="+video.getId();
							Vector accesos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento",filtroSegAlumnos);
							if(accesos.size()>0)
								html+="          <td>No editable</td>\n";
							else
								html+="          <td>Editable "+esVidRep+"</td>\n";
						}                   		
					}
					html+= "          </tr>\n";                        
                } //Fin while
                
				html+= "        </tbody>\n";
                html+= "       </table>\n";
                html+= "      </form>\n";			    
                html+="<div id=\"ocultoAcceder\"></div>";
                
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalVideoconferencia","Datos de la videoconferencia", "DatosModal_Videoconferencia");				
				//Armo la ventana mondal estadisticas	
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalEstadisticasVideoconferencia","Estadísticas de la videoconferencia", "DatosModal_EstadisticasVideoconferencia");
				
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalGrabacionesVideoconferencia","Grabaciones de la videoconferencia", "DatosModal_GrabacionesVideoconferencia");
				
				html+=TagsHTML.linea();
			}  
			else {				
				if(opcion!=null && opcion.compareTo("Actuales")!=0)
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay videoconferencias historicas. ");
				else
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Actualmente no hay videoconferencias. ");
			}
			
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalVideoconferenciaCompartir","Invitar personas a la videoconferencia", "DatosModal_VideoconferenciaCompartir");
			
            if (esDocente) {            	
            	//VENTANA MODAL AGREGAR              
                html+=generarHtmlAgregarVideoconferencia(idVideoModif);                
            }
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHtmlTablaVideoconferencias");
		}
		
		return html;
	}
		
}
