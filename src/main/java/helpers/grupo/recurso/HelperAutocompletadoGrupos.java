package helpers.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.OPCION_AUTOCOMPLETADO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.grupo.configuracion.ControlAsignaIntegrantes;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/** Esta clase sirve para crear una pagina que muestra lo q quedaria
 *  la comision si se le aplicara el autocompletado de participantes a los
 *  grupos vacios de una comisión o intercomisión.
 */
public class HelperAutocompletadoGrupos extends Helper{

	/**
	 * Read from the session each time the tables are built. It decides which group lists feed the
	 * "Grupo" combos and whether profile links get the "comision/" prefix.
	 */
	protected boolean intercomision;
        //Si no hay alumnos para autocompletar, ya no se muestra el botón aceptar
        private boolean sinIntegrantesACompletar = false;
        //En caso de no haber grupos a autocompletar, no se muestra el boton Aceptar
        private boolean hayGruposParaAutocompletar = true;
        
	/**
	 * The page supplies the request parameters, the session attributes and the ids of the aula and
	 * commission used throughout.
	 */
	public HelperAutocompletadoGrupos(Pagina pagina){
	    super(pagina);
	}

	/**
	 * Order matters: the form opens first, then the tables are generated, and only then the
	 * buttons. getHTMLBotones reads the two flags that the table generation sets, so it must run
	 * after it. The closing div matches the one opened in getHTMLFormulario.
	 */
	public String getHTMLAutocompletadoSupuesto() throws Exception{

	    String html = "";
	    html += this.getHTMLFormulario();
            html += this.mediadorGeneracionTablas();
	    html += this.getHTMLBotones();
	    html += "	</div>\n";
	    return html;
	}

        /**
         * The hidden field "presionaConfirmarCambios" starts at "0" in every form. Only a value of
         * exactly "1" in the request switches to the refresh path. A missing or any other value
         * rebuilds the proposal from scratch.
         */
        private String mediadorGeneracionTablas() throws Exception {
            /*Aqui se decide que tipo de tabla mostrar, si es la primera vez que
             pasa por aqui, entonces se muestran los grupos segun el autocompletado
             hecho con los alumnos recibidos como parametro.
             Si no es la primera vez, se debe a que el usuario no se conformo con la
             generación automatica del autocompletado y cambio algunas cosas desde
             las diferentes combos que tiene cada tabla de cada grupo. Cada cambio
             debe hacer submit y refrescar para que el combo muestre las elecciones
             ya realizadas.
            */
            String refrescando  = pagina.getParameter("presionaConfirmarCambios");
            if (refrescando!= null && refrescando.compareTo("1")==0){
                return getHTMLGruposDelAutocompletadoRefrescando(generaHashtable());
            }else{
                return getHTMLGruposDelAutocompletado();
            }
        }

	/**
	 * Opens the wrapper div and the form but closes neither. getHTMLAutocompletadoSupuesto closes
	 * the div, and the form stays open so that every table, hidden input and button rendered
	 * afterwards belongs to it.
	 */
	private String getHTMLFormulario() {
		String html="";

		html+="\n	<div id=\"autoCompletadoSupuestoGrupos\">\n";
		html+="	  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.AUTOCOMPLETAR_SUPUESTO_RECURSO_GRUPO+"\" action=\"\" >\n";
		// Starts at "0". The script behind the refresh button presumably sets it to "1" before
		// submitting, which is what mediadorGeneracionTablas tests.
		html+= TagsHTML.inputHidden("presionaConfirmarCambios","","0");
		return html;
	}

	/** Devuelve el html correspondiente a la tablas de participantes de
	 *  cada grupo.
	 *  Estos participantes fueron mezclados previamente por el ControlAsignaIntegrantes
	 *  usando alguna de las opciones propuestas en la interfaz.
	 *  Ej: AL_AZAR, ALFABETICAMENTE, EDADES, GEOGRAFICAMENTE.
	 */
	private String getHTMLGruposDelAutocompletado() throws Exception {
		String html = "";
		String htmlHidden = "";
		String tituloColumna = "";
		// The autocomplete option must be present in the request. A missing parameter makes the
		// compareTo calls below throw a NullPointerException.
		String autocompletado = pagina.
              						getParameter(PARAMETROS_PAGINAS.
              											RADIO_OPCION_AUTOCOMPLETADO);
		// Any option other than the three tested below keeps the "al azar" description and an
		// empty column title.
		String descripcion = "al azar";

		if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
			descripcion = "geogr&aacute;ficamente";
			tituloColumna = "Reside";
		}else{
			if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
				descripcion = "alfab&eacute;ticamente";
				tituloColumna = "Por Apellido";
			}else{
				if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0){
					descripcion = "por edad";
					tituloColumna = "Naci&oacute;";
				}
			}
		}
		html+= "	  <h4>Autocompletando los grupos "+descripcion+"</h4>\n";

		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		ControlAsignaIntegrantes controlAsignaIntegrantes;
                controlAsignaIntegrantes = new ControlAsignaIntegrantes(persistencia, getConexionSQL());
		Vector grupos = null;

		// The session attribute must be set. Unboxing a null Boolean throws a
		// NullPointerException.
		intercomision = (Boolean)  pagina.getSession().
																getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
		// Boolean.valueOf of a missing parameter gives false, so the orphans flag defaults to off.
		boolean huerf = (Boolean.valueOf(pagina.
		                                getParameter(PARAMETROS_PAGINAS.
		                                                 HUERFANOS))).
		                                                 booleanValue();
		String estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);

		ControlAula controlAula = new ControlAula(persistencia);

		/* OBTENGO PARTICIPANTES DISPONIBLES SEGUN EL TIPO DE AUTOCOMPLETADO */
                //Cuando el autocompletado es geografico, los participantes disponibles
                //se obtienen con una consulta distinta a la de las demás opciones.
                Vector comisiones = null;
                Vector participantesComision = null;
                // Keyed by commission id. Each value holds "Indice" (the next student to hand out,
                // starting at 0) and "Vector" (the students in the order produced by the chosen
                // option).
                Hashtable hashtableParticipantes = new Hashtable();
                //Grupos sin participantes por comision (y por aula), para los combos
                Hashtable hashtableGrupos = new Hashtable();
                // Becomes false as soon as any commission has a student available. It is only
                // consulted in the intercommission case.
                boolean comisionesVacias = true;
                // Round-robin position over the commission list. It is declared outside the group
                // loop, so the next intercommission group continues with the commission after the
                // one that supplied the last student.
                int indiceComisiones = 0;
                comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
                // Counts the commissions that still have students. The intercommission loop
                // decrements it as each commission runs out, and stops at zero.
                int sizeComisiones = comisiones.size();
		// The geographic option uses the SQL variant of the query, which takes no ordering option.
		// The other options pass the option itself, so the returned order already reflects
		// alphabetical, age or random sorting.
		if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
                    //busco los alumnos disponibles para autocompletar en cada comision
                    Iterator i = comisiones.iterator();
                    while(i.hasNext()){
                        Comision comision = (Comision) i.next();
                        participantesComision = controlAsignaIntegrantes.getAlumnosDisponiblesParaAutocompletarLosGruposSQL(comision.getId(), false, huerf, estado);
                        // Evaluated for every commission, so after the loop the flag is true only
                        // when all of them are empty.
                        comisionesVacias = comisionesVacias && participantesComision.isEmpty();
                        //Para cada comision del aula creo un indice y los participantes de dicha comision.
                        Hashtable hashtableComision = new Hashtable();// tendrá como clave Indice o Vector
                        //al comienzo el indice es 0 para todas las comisiones
                        hashtableComision.put("Indice",new Integer(0));
                        hashtableComision.put("Vector",participantesComision);
                        hashtableParticipantes.put(comision.getId(),hashtableComision);
                    }
                }else{
                    //Es el caso de autocompletado NO geografico.
                    Iterator i = comisiones.iterator();
                    while(i.hasNext()){
                        Comision comision = (Comision) i.next();
                        participantesComision = controlAsignaIntegrantes.getAlumnosDisponiblesParaAutocompletarLosGrupos(comision.getId(), autocompletado, false, huerf, estado);
                        comisionesVacias = comisionesVacias && participantesComision.isEmpty();
                        //Para cada comision del aula creo un indice y los participantes de dicha comision.
                        Hashtable hashtableComision = new Hashtable();// tendrá como clave Indice o Vector
                        //al comienzo el indice es 0 para todas las comisiones
                        hashtableComision.put("Indice",new Integer(0));
                        hashtableComision.put("Vector",participantesComision);
                        hashtableParticipantes.put(comision.getId(),hashtableComision); //tendrá como clave al id de la comision
                    }
		}

                //HashTableParticipantes contiene los participantes organizados por comision.
		if(intercomision){
                    // With no students anywhere there is nothing to place. The flag set here hides
                    // the Accept button in getHTMLBotones.
                    if(comisionesVacias){
                        html += "<h4>No hay alumnos sin integrar alg&uacute;n grupo en ninguna comisi&oacute;n.</h4>";
                        html += "<h4>Todos los alumnos se encuentran en al menos un grupo.</h4>";
                        sinIntegrantesACompletar = true;
                        return html;
                    }
                    //Esto es para obtener los grupos sin participantes de todas las comisiones,
                    //Para luego ser usado en el combo Grupos.
                    grupos = gruposSinParticipantesDelAulaOComision(pagina.getIdAula());
                    // The aula entry comes from a second call rather than reusing grupos, because
                    // grupos is extended with each commission's groups below.
                    hashtableGrupos.put(pagina.getIdAula(),gruposSinParticipantesDelAulaOComision(pagina.getIdAula()));
                    
                    Vector grps = null;
                    Iterator i = comisiones.iterator();
                    while(i.hasNext()){
                        Comision comision = (Comision)i.next();
                        grps = gruposSinParticipantesDelAulaOComision(comision.getId());
                        hashtableGrupos.put(comision.getId(),grps);
                        grupos.addAll(grps);
                    }
		}else{
                    //tomando solo los alumnos de la comision actual
                    Hashtable hashTableDeLaComision = (Hashtable) hashtableParticipantes.get(pagina.getIdComision());
                    Vector alumnosDisponiblesDeLaComision = (Vector) hashTableDeLaComision.get("Vector");
                    if(alumnosDisponiblesDeLaComision == null || alumnosDisponiblesDeLaComision.isEmpty()){
                        html += "<h4>No hay alumnos sin integrar alg&uacute;n grupo en la comisi&oacute;n.</h4>";
                        html += "<h4>Todos los alumnos se encuentran en al menos un grupo.</h4>";
                        sinIntegrantesACompletar = true;
                        return html;
                    }
                    //Esto es para obtener los grupos sin participantes de la comision actual,
                    //Para luego ser usado en el combo Grupos.
                    Vector grps = null;
	            //Grupo sin participantes del aula o comision actual.
	            grps = gruposSinParticipantesDelAulaOComision(pagina.getIdComision());
                    hashtableGrupos.put(pagina.getIdComision(),grps);
                    grupos = grps;
		}
		// The enumeration and the size are both taken after grupos is complete. tamanoGrupos is
		// passed to cuposHabilitar as the total number of groups on the page.
		Enumeration enumeGrupos = grupos.elements();
		int tamanoGrupos = grupos.size();

                // The refresh button is only shown when there are groups to edit. Otherwise the
                // flag set below also removes the Accept button.
                if (!grupos.isEmpty()){
                    html += getHTMLBotonRefrescar();
                }else{
                    html += UtilsGetHtmlResponsivo.
                                getHTMLAlertaMensajeInfo("","No hay grupos vacios disponibles para autocompletar.");
                    hayGruposParaAutocompletar = false;            
                }

        	// Zero-based position of the group on the page. It is passed with the group count to
        	// the cupo checkbox script.
        	int pos = 0;
        	String checked="";
        	// Reused for every row: it is cleared and refilled with the groups of the student's
        	// commissions.
        	Vector gruposParaElCombox=new Vector();
	        Vector comisionesEnQueParticipaLaPersona=null;
		/* Para cada grupo generado se muestra el nombre del grupo y los ids
            	de los participantes correspondientes al mismo  */
	        while(enumeGrupos.hasMoreElements()){
		        Grupo grupo = (Grupo)enumeGrupos.nextElement();
                        //Cuadro que contiene la información de cada grupo
		        html+="	    <fieldset>\n";
                        //Titulo del grupo con el nombre del grupo y si es grupo de comision o intercomision
		        if(grupo.getIntercom()){
		        	html+="	      <legend>Grupo:  "+grupo.getNombre()+" - Grupo Intercomisi&oacute;n"+"</legend>\n";
		        }else{
		        	html+="	      <legend>Grupo:  "+grupo.getNombre()+" - Grupo de Comisi&oacute;n"+"</legend>\n";
		        }

                        //-------------------------------- Inicio tabla de grupo ------------------------
			/* Guarda el id del grupo actual que se esta mostrando */
		        html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.GRUPOS_AUTOCOMPLETADO, "", String.valueOf(grupo.getId()));

                        /* Controles para cambiar el cupo del grupo */
                        html+="		   <div class=\"cuposAutocompletado\">\n";
                        html+="	    <fieldset>\n";
                        html+="	      <legend>Cupo</legend>\n";

                        // The checkbox enables the cupo combo, whose field name ends with the
                        // group id. getHTMLComboCupos passes true for that combo, presumably to
                        // render it disabled until the checkbox is ticked.
                        html+=UtilsGetHtmlResponsivo.
                                getHTMLElementoForm(false, "", "",
                                    TagsHTML.
                                        inputCheckbox(
                                                PARAMETROS_PAGINAS.CUPOS_AUTOCOMPLETADO_CHECKBOX,
                                                "", "1", "", "",
                                                "cuposHabilitar("+pos+","+tamanoGrupos+",'"+
                                                PARAMETROS_PAGINAS.
                                                  CUPOS_AUTOCOMPLETADO_CANTIDAD+grupo.getId()+
                                                "')", "", false, "", false, "Cambiar cupo"
                                               ),
                                   "", this.getHTMLComboCupos(grupo.getMaxCantIntegr().
                                    intValue(), grupo.getId().toString()),true, false, ""
                                   );

                        html+="	    </fieldset>\n";
                        html+="		   </div>\n";
                        html+="			     <br>\n";
                        html+="          <div id=\"gruposConIntegrantes\">\n\t\t";
                        //Le paso un id a cada tabla de cada grupo
			html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("TablaIntegrGpo_"+grupo.getId(),
                                                        true,0,true,pagina.getPathRaiz());
                        //Inicio tabla de integrantes del grupo
			html+="		     <table width=\"100%\" class=\""+ESTILOS_CSS.TABLAS+"\" id=\"TablaIntegrGpo_"+grupo.getId()+"\" > \n";
			/* Titulos de las columnas de cada tabla */
			html+="			<thead>\n";
			html+="			<tr>\n";
			html+="			   <th><div align=\"center\">N&ordm;</div></th>\n";
                        html+="			   <th><div align=\"center\">L&iacute;der</div></th>\n";
			html+="			   <th>Nombre y Apellido</th>\n";
                        // The random option has no per-student attribute to show, so it gets no
                        // extra column. The row cells below follow the same rule, keeping the
                        // column counts equal.
                        if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)!=0){
                        	html+="			   <th><div align=\"center\">"+tituloColumna+"</div></th>\n";
			}
			html+="			   <th><div align=\"center\">Comisi&oacute;n</div></th>\n";
			html+="			   <th><div align=\"center\">Grupo</div></th>\n";
			html+="			</tr>\n";
			html+="			</thead>\n";
			html+="			<tbody>\n";

			// 1-based row number within the group. The first row (cont == 1) becomes the default
			// leader, and cont also drives the cupo stop condition.
			int cont=1;
			/* Recorre la tabla cargando los datos de cada participante */
			//Pregunto si el grupo es intercomisión y que exista al menos una comisión
                        if(grupo.getIntercom() && sizeComisiones > 0){
                            //Hago este ciclo hasta que complete el cupo o no queden participantes disponibles para autocompletar
                            /*Ciclo para completar los grupos de intercomision*/
                            do{
                                // Stops right away if the list of commissions is empty.
                                if(indiceComisiones >= comisiones.size()){
                                    break;
                                }
                                //obtengo la comision correspondiente al indice 'indiceComisiones' que varia
                                //de 0 hasta numero de comisiones
                                Comision comision = (Comision) comisiones.get(indiceComisiones);
                                Hashtable hashTableDeLaComision = (Hashtable)
                                    hashtableParticipantes.get(comision.getId());//busco un participante de esa comision

                                // A commission whose students ran out was removed below. Its turn
                                // is skipped without adding a row, but the position still
                                // advances.
                                if(hashTableDeLaComision != null){
                                    int indice = ((Integer)hashTableDeLaComision.get("Indice")).intValue();
                                    Vector vector = (Vector) hashTableDeLaComision.get("Vector");
                                    if(vector != null && !vector.isEmpty()){
                                        if(indice <vector.size()){
                                            // The student at the commission's cursor. The cursor
                                            // is advanced once the row is rendered, so this
                                            // student is never offered to a later group.
                                            Participante participante = (Participante) vector.get(indice);
                                            //---------------------- Fila que contiene los datos del participante -------------
                                            String tipoUsuario = null;
                                            // A student without a user type is still listed, only
                                            // without the " - type" suffix.
                                            try{
                                            	tipoUsuario = participante.getTipoUsuario().getNombre();
                                            }catch(Exception ex){
                                            	ex.printStackTrace();
                                            	tipoUsuario = "";
                                            }
                                            html+="			<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                                            html+="			<td><div align=\"center\">\n";
                                            html+="			  "+cont+"\n";
                                            html+="			</div></td>\n";
                                            checked = "";
                                            // The first student placed in a group is preselected
                                            // as leader.
                                            if(cont == 1){
                                                checked = "checked";
                                            }
                                            //Lista de radio buttons para elegir un lider por grupo
            				    html+="			<td><div align=\"center\">"+
                                                    //Cada radio button le paso el id del grupo al que corresponde
                                                    "<input name=\""+PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO+grupo.getId()+"\" type=\"radio\""+
                                                    " onClick=\"noCambiarLider(this,"+cont+",'"+PARAMETROS_PAGINAS.A_QUE_GRUPO_SELECCIONO+grupo.getId()+"',"+grupo.getId()+")\""+
                                                    " value=\""+participante.getId()+"\" "+checked+" >" +
            					    "</div></td>\n";
            				    html+="			<td nowrap=\"nowrap\">\n";
                                            String ruta = "grupo/";
                                            // Intercommission pages live one level up, so the
                                            // profile link needs the "comision/" prefix.
                                            if(intercomision)
                                                ruta = "comision/"+ruta;
                                            html+= "<a href=\""+ruta+"grupo_perfil_integrante.jsp?"
                                                       +this.getHTMLParametros()+"&"+"idPersona"
                                                       +"="+participante.getPersona().getId()+"\">"
                                                       +participante.getPersona().getNombreYApellido()+" - "+tipoUsuario+
                                                       "</a>\n";
                                            html+="			</td>\n";
                                            if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)!=0){
            				    	html+="			<td nowrap=\"nowrap\"><div align=\"center\">\n";
            				    	String tipoAuto="";
            				    	if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
            					   tipoAuto = participante.getPersona().getCiudad().getNombre()+" ("+
            								participante.getPersona().getCiudad().getProvincia().getNombre()+")";
            				    	}else if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
                                                        // Shows up to the first three letters of the surname,
                                                        // in upper case.
                                                        String apellido = participante.getPersona().getApellido();
                                                        String primerLetra = apellido.substring(0,Math.min(3,apellido.length()));
            							tipoAuto = primerLetra.toUpperCase();
            				    	}else{
                                                    if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0){
                                                        // Shows the first 11 characters of the birth date in
                                                        // the JVM default locale format. It assumes a date
                                                        // is set, because a null date throws here.
                                                        tipoAuto = (participante.getPersona().getFechaNacimiento()).toLocaleString().substring(0,11);
                                                    }
            					}
            				    	html += tipoAuto;
            				    	html+="			</div></td>\n";
                                            }
            				    html+="			<td><div align=\"center\">\n";
            				    gruposParaElCombox.clear();
            				    //Generando html correspondiente a los textos de las comisiones a las que pertenece la persona
            				    comisionesEnQueParticipaLaPersona = controlAula.getComisionesPersona(pagina.getIdAula(), participante.getPersona().getId());
            				    Iterator x = comisionesEnQueParticipaLaPersona.iterator();
            				    while(x.hasNext()){
            					Comision com = (Comision) x.next();
            					html += com.getNombre()+", ";
            					// Commissions with no entry in hashtableGrupos are skipped here.
            					// The non-intercommission branch below has no such check.
            					if(hashtableGrupos.get(com.getId())!=null){
                                                    gruposParaElCombox.addAll((Vector)hashtableGrupos.get(com.getId()));
                                                }
            			            }
                                            // In intercommission mode the aula-level groups are
                                            // also offered, so a student can be moved to any
                                            // intercommission group.
                                            if(intercomision){
                                                gruposParaElCombox.addAll((Vector)hashtableGrupos.get(pagina.getIdAula()));
                                            }
			                    html+="			</div></td>\n";

			                    html+="			<td><div align=\"center\">\n";
			                    /*Genera el html correspondiente al combo que contiene las opciones para
                                             * cambiar al alumno a otro grupo */
			                    html+=this.getHTMLComboGrupos(gruposParaElCombox, grupo.getNombre(),grupo.getId(),(cont==1));

			                    html+="			</div></td>\n";

			                    html+="			</tr>\n";
			                    /* Genera el html correspondiente a los keys de cada participante que se
            			            * utilizaran en el proximo control para cargar los datos a la base de datos*/
                                                //Esta generando un input por cada participante del grupo.
			                    htmlHidden += TagsHTML.inputHidden(PARAMETROS_PAGINAS.PARTICIPANTES_GRUPOS_AUTOCOMPLETADO+grupo.getId(),"",String.valueOf(participante.getId()));

                                            indice ++;
                                            // Writes the advanced cursor back into the commission
                                            // entry, so the consumption is shared across all
                                            // groups on the page.
                                            hashTableDeLaComision.put("Indice",new Integer(indice)); //va incrementando el indice de la comision
                                            cont++;
                                        }else{
                                            // This commission has no students left. It is dropped
                                            // for good, and its count is removed so that the loop
                                            // ends when every commission is exhausted.
                                            sizeComisiones --;
                                            hashtableParticipantes.remove(comision.getId());
                                        }
                                    }else{
                                        sizeComisiones --;
                                        hashtableParticipantes.remove(comision.getId());
                                    }
                                }
                                // Wraps around to the first commission after the last one.
                                indiceComisiones++;
                                if(indiceComisiones == comisiones.size()){
                                    indiceComisiones = 0;
                                }
                            }while((cont != grupo.getMaxCantIntegr().intValue() + 1) && sizeComisiones != 0);
                        }else{
                            // A commission group only draws from its own commission, so there is
                            // no round-robin here.
                            if(!grupo.getIntercom()){
                                //Esto es si el grupo NO ES intercomisión, entonces solo se toman los alumnos de esa misma comisión
                                //para completar estos grupos, no tengo porq usar vuelta los indices de comisiones, solo la actual
                                //Hago este ciclo hasta que complete el cupo o no queden participantes disponibles para autocompletar
            			Comision comision = (Comision) controlGrupo.getComisionDelGrupo(grupo.getId());
				Hashtable hashTableDeLaComision = (Hashtable)
                                    hashtableParticipantes.get(comision.getId());//busco un participante de esa comision

				if(hashTableDeLaComision != null){
                                    int indice = ((Integer)hashTableDeLaComision.get("Indice")).intValue();
                                    Vector vector = (Vector) hashTableDeLaComision.get("Vector");
                                    if(vector != null && !vector.isEmpty()){
                                        // Consumes the commission's students in order until the
                                        // cupo is reached. The shared cursor is saved after each
                                        // row, so the next group of the same commission starts
                                        // where this one stopped.
                                        while(indice <vector.size()) {
                                            Participante participante = (Participante) vector.get(indice);
                                            //---------------------- Fila que contiene los datos del participante -------------
                                            String tipoUsuario = null;
                                            try{
                                                tipoUsuario = participante.getTipoUsuario().getNombre();
                                            }catch(Exception ex){
                                                ex.printStackTrace();
                                                tipoUsuario = "";
                                            }

                                            html+="			<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";

                                            html+="			<td><div align=\"center\">\n";
            				    html+="			  "+cont+"\n";
            				    html+="			</div></td>\n";

            				    checked = "";
                                            if(cont == 1){
                                                checked = "checked";
                                            }
                                            //Lista de radio buttons para elegir un lider por grupo
            				    html+="			<td><div align=\"center\">"+
            					   //Cada radio button le paso el id del grupo al que corresponde
                                                   "<input name=\""+PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO+grupo.getId()+"\" type=\"radio\""+
                                                   " onClick=\"noCambiarLider(this,"+cont+",'"+PARAMETROS_PAGINAS.A_QUE_GRUPO_SELECCIONO+grupo.getId()+"',"+grupo.getId()+")\""+
                                                   " value=\""+participante.getId()+"\" "+checked+" >" +
            							    "</div></td>\n";
            				    html+="			<td nowrap=\"nowrap\">\n";
                                            String ruta = "grupo/";
                                            if(intercomision)
                                                ruta = "comision/"+ruta;
                                            html += "			    <a href=\""+ruta+"grupo_perfil_integrante.jsp?"
                                                    +this.getHTMLParametros()+"&"+"idPersona"
                                                    +"="+participante.getPersona().getId()+"\">"
                                                    +participante.getPersona().getNombreYApellido()+" - "+tipoUsuario+
                                                    "</a>\n";
                                            html += "			</td>\n";
            				    if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)!=0){
            				    html+="			<td nowrap=\"nowrap\"><div align=\"center\">\n";
            				    // As in the header, the random option has no cell.
            				    String tipoAuto="Azar";
            				    if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
            					   tipoAuto = participante.getPersona().getCiudad().getNombre()+" ("+
            							        participante.getPersona().getCiudad().getProvincia().getNombre()+")";
            				    }else{
            					if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
                                                    // Only the first letter of the surname is shown
                                                    // here, whereas the intercommission rows show three.
                                                    String primerLetra = participante.getPersona().getApellido().substring(0,1);
            					    tipoAuto = primerLetra.toUpperCase();
            					}else{
            					    if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0){
                                                        // A student with no birth date keeps the default
                                                        // text instead of throwing.
                                                        if(participante.getPersona() != null && participante.getPersona().getFechaNacimiento() != null)
            				        	tipoAuto = participante.getPersona().getFechaNacimiento().toLocaleString().substring(0,11);
            					    }
            					}
            				    }
            				    html += tipoAuto;
            				    html+="			</div></td>\n";
            				    }
            				    html+="			<td><div align=\"center\">\n";
					    gruposParaElCombox.clear();

					    //Generando html correspondiente a los textos de las comisiones a las que pertenece la persona
                                            comisionesEnQueParticipaLaPersona = controlAula.
                                                                                    getComisionesPersona(
                                                                                         pagina.getIdAula(),
                                                                                         participante.getPersona().
                                                                                         getId()
                                                                                     );

					    Iterator x = comisionesEnQueParticipaLaPersona.iterator();
					    while(x.hasNext()){
						Comision com = (Comision) x.next();
						html += com.getNombre()+", ";
                                                // No null check here: every commission of the
                                                // student must have an entry in hashtableGrupos, or
                                                // addAll receives null and throws a
                                                // NullPointerException.
                                                gruposParaElCombox.addAll((Vector)hashtableGrupos.get(com.getId()));
					    }
					    if(intercomision){
					        gruposParaElCombox.addAll((Vector)hashtableGrupos.get(pagina.getIdAula()));
					    }
					    html+="			</div></td>\n";

					    html+="			<td><div align=\"center\">\n";

					    /*Genera el html correspondiente al combo que contiene las opciones para
					     * cambiar al alumno a otro grupo */
					    html+=this.getHTMLComboGrupos(gruposParaElCombox, grupo.getNombre(),grupo.getId(),(cont==1));

					    html+="			</div></td>\n";
					    html+="			</tr>\n";
					    /* Genera el html correspondiente a los keys de cada participante que se
					     * utilizaran en el proximo control para cargar los datos a la base de datos*/
					    htmlHidden+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.PARTICIPANTES_GRUPOS_AUTOCOMPLETADO+grupo.getId(),"",String.valueOf(participante.getId()));

					    indice ++;
                                            hashTableDeLaComision.put("Indice",new Integer(indice));
                                            // The check runs before cont is incremented, so the
                                            // group receives exactly its cupo. Example: with a
                                            // cupo of 2, the second student triggers the break.
                                            if(cont == grupo.getMaxCantIntegr().intValue()){
						break;
					    }
                                            cont++;
                                        }
                                    }
                                }
                            }
                        }
                          /*Cierra la tabla y pone el item hidden con todos los id de los participantes de
                        la tabla*/
                       html+="</tbody></table>";
                       html+=this.getHTMLRadioButtonSinLider(grupo,false);
                       // htmlHidden is never reset between groups, so each group's block also
                       // repeats the hidden fields of the groups rendered before it.
                       html+=htmlHidden;
                       html+="		   </div>\n";
        	       html+="	    </fieldset><br/>\n";
                       //-------------------------------- Fin tabla de grupo ------------------------

		        pos++;
	        }

	        //Grupos que quedaron sin mostrar

        	if(enumeGrupos.hasMoreElements()){
        	    html += this.getHTMLGruposSobraron(enumeGrupos);
                }
                
        	// Stays null when nobody is left over. The test below treats null and empty the same
        	// way.
        	Vector alumnosSobrantes=null; //aca se van a colocar los alumnos que no pudieron entrar a los grupos

		 /*Genera el html que muestra los participantes que no pudieron
                 * ser asignados a ningun grupo*/
                //una vez que salio del ciclo para meter los participantes a los grupos,
                //puede que queden participantes sin meter en los grupos nuevos
                if(intercomision){
                    Iterator i = comisiones.iterator();
                    //pregunta para cada comision si sobraron participantes
                    while(i.hasNext()){
                        Comision comision = (Comision)i.next();
                        Hashtable hashTableDeLaComision = (Hashtable) hashtableParticipantes.get(comision.getId());
                        if(hashTableDeLaComision != null){
                            int indice = ((Integer)hashTableDeLaComision.get("Indice")).intValue();
                            Vector vector = (Vector)hashTableDeLaComision.get("Vector");
                            if(indice < vector.size()){//significa que sobraron participantes en esa comision
                            //agregar a un Vector los participantes q sobraron

                                if(alumnosSobrantes == null){//es la primera vez que se le agregan alumnos sobrados
                                    alumnosSobrantes = new Vector();
                                }

                                while(indice < vector.size()){
                                    alumnosSobrantes.add((Participante)vector.get(indice));
                                    indice++;
                                }
                            }
                        }
                    }
                }else{
                    // Outside intercommission mode only the current commission's leftovers count.
                    Hashtable hashTableDeLaComision = (Hashtable) hashtableParticipantes.get(pagina.getIdComision());
                    if(hashTableDeLaComision != null){
                        int indice = ((Integer)hashTableDeLaComision.get("Indice")).intValue();
                        Vector vector = (Vector)hashTableDeLaComision.get("Vector");
                        if(indice < vector.size()){//significa que sobraron participantes en esa comision
                        //agregar a un Vector los participantes q sobraron
                            alumnosSobrantes = new Vector();
                            while(indice < vector.size()){
                                alumnosSobrantes.add((Participante)vector.get(indice));
                                indice++;
                            }
                        }
                    }
                }
                
                // When there are no empty groups the page has already shown its notice, so no
                // leftover table is added.
                if (hayGruposParaAutocompletar){
                    if(alumnosSobrantes != null && !alumnosSobrantes.isEmpty()){
                        // Passes false as refrescando, because the leftovers here are Participante
                        // objects, not id strings.
                        html+=getHTMLTablaIntegrantesSinGrupo(false,autocompletado,0,alumnosSobrantes,
                                                                                grupos,null,hashtableGrupos,
                                                                                controlAula,null
                                                              );
                    }else{
                        html+="<br>";
                        html += UtilsGetHtmlResponsivo.
                                    getHTMLAlertaMensajeInfo("","<strong>No quedaron alumnos sin integrar alg&uacute;n grupo</strong>");
                    }
                }

		return html;
	}

	/** Este metodo convierte los elementos recibidos por parametro
	 * en un hashtable que contiene como clave el id de cada grupo y como
	 * valor, tiene ternas (integrantes, cupo, lider). A continuacion se explica como
	 * se va armando este hashtable a partir de los parametros.
	 * 1_ En los parametros está la lista de grupos y dentro de cada grupo,
	 *		la lista de participantes y el combo que indica a que grupo quedò asignado.
	 *		Si el participante debe seguir en el mismo grupo donde estaba,
	 *		el combo venia ya seleccionado. Contando estas combinaciones se va armando el
	 *		hashtable. En el que la clave del hastable es el grupo y el valor es una terna,
	 *		En la que se guarda la lista de integrantes del grupo y el cupo y el líder que lo
	 *		dejaron seleccionado.
	 * 2_ En el grupo -1, tiene participantes sin ningun grupo asignado, aquellos
	 *		que se colocaron en los combos de otros grupos de la comision o de intercomision.
	 *		Los que se dejaron el combo por defecto, se mantienen sin grupo. El cupo y el lider
	 *		del grupo se dejan vacios.
	 */
	private Hashtable generaHashtable(){
		Hashtable hashtable = new Hashtable(); //Hashtable <Clave=IdDelGrupo , Valor=TernasDelGrupo>
		Hashtable hashtable_terna = null; //Hashtable <Clave=TextoTerna , Valor=Valor>

		/*Arma el hastable que contiene las ternas por cada grupo */
		String[] grupos = this.pagina.getParameterValues(PARAMETROS_PAGINAS.GRUPOS_AUTOCOMPLETADO);
		String idGrupo = null;

		// Groups are processed in page order. A student moved to a later group creates a
		// provisional entry for that group, and that entry is merged when its turn comes. A
		// student moved to an earlier group is added directly to the Integrantes vector already
		// stored for it.
		for(int i=0;i<grupos.length;i++){
			idGrupo = grupos[i];

			hashtable_terna = new Hashtable();

			Vector participantesDelGrupoActual = new Vector();

			//Recupera el lìder y el cupo del grupo
			String lider = this.pagina.getParameter(PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO+idGrupo);
                        // Read as the raw string. The refresh path parses it with
                        // Integer.parseInt, so it must be numeric there.
                        String cuposGrupos = this.pagina.getParameter(PARAMETROS_PAGINAS.CUPOS_AUTOCOMPLETADO_CANTIDAD+idGrupo);
			/*si es igual nulo significa que el grupo quedo vacio*/
			if(lider!=null){
				//Se obtienen los participantes asignados al grupo
			        String[] participantesGrupos = this.pagina.
			        									getParameterValues(PARAMETROS_PAGINAS.
			        													PARTICIPANTES_GRUPOS_AUTOCOMPLETADO+idGrupo);
                                String[]  aQueGrupoSelecciono = this.pagina.
                                                                           getParameterValues(PARAMETROS_PAGINAS.
                                                                                               A_QUE_GRUPO_SELECCIONO+idGrupo);
                                // Without combos the group keeps no own members, even if
                                // participant fields were posted.
                                if(aQueGrupoSelecciono!=null){
                                    for(int j=0;j<aQueGrupoSelecciono.length;j++){

                                            String grupoDondeIr = aQueGrupoSelecciono[j];
                                            // Assumes at least as many participant values as combo
                                            // values for this group. Extra combos throw
                                            // ArrayIndexOutOfBoundsException.
                                            String partic = participantesGrupos[j];

                                            // A combo still pointing at its own group means the
                                            // student stays. Anything else, including "-1", moves
                                            // the student to that key.
                                            if(grupoDondeIr.compareTo(idGrupo) != 0){

                                                Hashtable hashDelGrupo = null; //Hashtable <Clave=Integrantes , Valor=Vector("0","1","2",...,"n")>
                                                Vector vectorDelGrupoDondeIr = null;

                                                /* Averigua si ya existe dentro de la tabla
                                                 *el grupo al q se le agregarà éste integrante */
                                                if(hashtable.get(grupoDondeIr)!= null){
                                                        //Recupera el hashtable que contiene el grupo de integrantes del grupo
                                                        hashDelGrupo = (Hashtable)hashtable.get(grupoDondeIr);
                                                        //Recupera el Vector de integrantes del grupo actual
                                                        if(hashDelGrupo.get("Integrantes")!= null){
                                                            vectorDelGrupoDondeIr = (Vector)hashDelGrupo.get("Integrantes");
                                                        }else{
                                                            vectorDelGrupoDondeIr = new Vector();
                                                        }
                                                        //Agrega el participante a la posisición de participantes del grupo
                                                        vectorDelGrupoDondeIr.add(partic);
                                                        hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                                                }else{
                                                        //El grupo todavia no esta en la tabla, se crea
                                                        vectorDelGrupoDondeIr = new Vector();
                                                        hashDelGrupo = new Hashtable();
                                                        vectorDelGrupoDondeIr.add(partic);
                                                        hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                                                        // A group first created by a move gets the leader
                                                        // posted for it, or "-1" meaning none chosen. The
                                                        // processing of its own turn keeps that value, because
                                                        // a non-null stored leader wins.
                                                        String liderDestino = this.pagina.getParameter(PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO+grupoDondeIr);
                                                        hashDelGrupo.put("Lider",liderDestino != null ? liderDestino : "-1");
                                                }

                                                hashtable.put(grupoDondeIr,hashDelGrupo);

                                            }else{
                                                participantesDelGrupoActual.add(partic);
                                            }
                                    }
                                }
				// Students moved into this group from earlier groups are appended after its own
				// members. The stored leader replaces the posted radio value whenever it is
				// non-null.
				if(hashtable.get(idGrupo)!=null){
					Hashtable hashDelGrupo = (Hashtable)hashtable.get(idGrupo);
					Vector vectorDelGrupoDondeIr = (Vector)hashDelGrupo.get("Integrantes");
					participantesDelGrupoActual.addAll(vectorDelGrupoDondeIr);
                                        if (hashDelGrupo.get("Lider")!= null){
                                            lider = (String) hashDelGrupo.get("Lider");
                                        }else{
                                            if(participantesDelGrupoActual != null && participantesDelGrupoActual.size()>0){
                                                lider = (String) participantesDelGrupoActual.get(0);
                                            }
                                        }

				}

			//si entro por aqui es porque el lider es null, o sea no tiene integrantes
			//y puede que tenga algun participante asignado desde otro grupo, hay que chequear.
			}else{
				/*Entra por aqui si algun participante que estaba asignado a este grupo
				se paso hacia otro. Habrá que buscar a que grupos se fueron los
				participantes*/
				if(hashtable.get(idGrupo)!=null){
					//si paso por aqui, es porque se metieron alumnos en este grupo
					Hashtable hashDelGrupo = (Hashtable)hashtable.get(idGrupo);
					Vector vectorDelGrupoDondeIr = (Vector)hashDelGrupo.get("Integrantes");
                                        if (hashDelGrupo.get("Lider")!= null){
                                            lider = (String) hashDelGrupo.get("Lider");
                                        }else{
                                            // participantesDelGrupoActual is still empty at this
                                            // point, so this fallback never picks a leader. A
                                            // non-null stored leader is the only source.
                                            if(participantesDelGrupoActual != null && participantesDelGrupoActual.size()>0){
                                                lider = (String) participantesDelGrupoActual.get(0);
                                            }
                                        }
					participantesDelGrupoActual.addAll(vectorDelGrupoDondeIr);

				}
			}
			// A new entry replaces any provisional one for this group. That is safe only because
			// the provisional members were copied into participantesDelGrupoActual above.
			hashtable_terna.put("Integrantes", participantesDelGrupoActual);
			hashtable_terna.put("Cupo",cuposGrupos);
                        // No leader radio and no stored leader gives "-1", which the refresh path
                        // renders as "Sin líder" checked.
                        if(lider == null){
                            lider = "-1";
                        }
			hashtable_terna.put("Lider",lider);
			hashtable.put(idGrupo,hashtable_terna);
		}
		// The combos of the "Sin Grupo" table post under the name for group id -1. new Long(-1)
		// concatenates as "-1".
		String[] aQueGrupoSeleccionoAntesSinGrupo = this.pagina.
		                                            getParameterValues(PARAMETROS_PAGINAS.
		                                            		   A_QUE_GRUPO_SELECCIONO+(new Long(-1)));

		Hashtable hashtable_terna_sin_grupo = new Hashtable();
		hashtable_terna_sin_grupo.put("Cupo","");
		hashtable_terna_sin_grupo.put("Lider","");
		// The "Sin Grupo" table posts its participant ids under the base name with no group
		// suffix, which keeps them apart from the per-group fields.
		String[] participantesAntesSinGrupos = this.pagina.
												getParameterValues(PARAMETROS_PAGINAS.
																PARTICIPANTES_GRUPOS_AUTOCOMPLETADO);
		Vector participantesSiguenSinGrupos = new Vector();
                if(aQueGrupoSeleccionoAntesSinGrupo!=null){
                    for(int j=0;j<aQueGrupoSeleccionoAntesSinGrupo.length;j++){
                        String grupoDondeIr = aQueGrupoSeleccionoAntesSinGrupo[j];
                        String partic = participantesAntesSinGrupos[j];

                        /*Si es distinto de -1 el participante se paso a otro grupo*/
                        if(grupoDondeIr.compareTo("-1")!= 0){

                        Hashtable hashDelGrupo = null;
                        Vector vectorDelGrupoDondeIr = null;

                        /* Averigua si ya existe dentro de la tabla
                         *el grupo al q se le agregarà éste integrante */
                        if(hashtable.get(grupoDondeIr)!= null){
                                //Recupera el hashtable que contiene el grupo de integrantes del grupo
                                hashDelGrupo = (Hashtable)hashtable.get(grupoDondeIr);
                                //Recupera el Vector de integrantes del grupo actual
                                if(hashDelGrupo.get("Integrantes")!= null){
                                    vectorDelGrupoDondeIr = (Vector)hashDelGrupo.get("Integrantes");
                                }else{
                                    vectorDelGrupoDondeIr = new Vector();
                                }
                                //Agrega el participante a la posisición de participantes del grupo
                                vectorDelGrupoDondeIr.add(partic);
                                hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                        }else{
                                //El grupo todavia no esta en la tabla, se crea
                                vectorDelGrupoDondeIr = new Vector();
                                hashDelGrupo = new Hashtable();
                                vectorDelGrupoDondeIr.add(partic);
                                hashDelGrupo.put("Integrantes",vectorDelGrupoDondeIr);
                        }

                        hashtable.put(grupoDondeIr,hashDelGrupo);
                        }else{
                            participantesSiguenSinGrupos.add(partic);
                        }

                    }
                }
		Hashtable hashDelGrupo = null;
		Vector vectorDelGrupoDondeIr = null;

		// Students moved to "-1" from group combos were stored under "-1" during the group loop.
		// They are added after those who stayed unassigned, and the entry is then replaced by the
		// complete one below.
		if(hashtable.get("-1")!= null){
			//Recupera el hashtable que contiene el grupo de integrantes del grupo
			hashDelGrupo = (Hashtable)hashtable.get("-1");

				//Recupera el Vector de integrantes del grupo de integrantes del grupo
			vectorDelGrupoDondeIr = (Vector)hashDelGrupo.get("Integrantes");
                        participantesSiguenSinGrupos.addAll(vectorDelGrupoDondeIr);

		}
		hashtable_terna_sin_grupo.put("Integrantes", participantesSiguenSinGrupos);
		hashtable.put("-1",hashtable_terna_sin_grupo);
                // Dumps the result to the report log. It has no effect on the returned table.
                imprimirHashTableAutocompletado(hashtable,grupos);
		return hashtable;
	}





	/** Devuelve el html correspondiente a la tablas de participantes de
	 *  cada grupo.
	 *  Estos participantes fueron mezclados previamente por el ControlAsignaIntegrantes
	 *  usando alguna de las opciones propuestas en la interfaz.
	 *  Ej: AL_AZAR, ALFABETICAMENTE, EDADES, GEOGRAFICAMENTE.
         *
         *  Hago un submit con el boton Refrescar y vuelvo a armar las tablas
         *  con el nuevo armado de los grupos.
         *
	 */
	private String getHTMLGruposDelAutocompletadoRefrescando(Hashtable hashtable) throws Exception {
		String html = "";
		String htmlHidden = "";
		String tituloColumna = "";
		String autocompletado = pagina.
              						getParameter(PARAMETROS_PAGINAS.
              											RADIO_OPCION_AUTOCOMPLETADO);
		String descripcion = "al azar";

		if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
			descripcion = "geogr&aacute;ficamente";
			tituloColumna = "Reside";
		}else{
			if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
				descripcion = "alfab&eacute;ticamente";
				tituloColumna = "Por Apellido";
			}else{
				if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0){
					descripcion = "por edad";
					tituloColumna = "Naci&oacute;";
				}
			}
		}
		html+= "	  <h4>Autocompletando los grupos "+descripcion+"</h4>\n";

		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
                Hashtable hashtableGrupos = new Hashtable();

                // Must match the ids that generaHashtable iterated. Each one must have an entry,
                // or hashtableTerna is null and the cupo lookup throws.
                String[] grupos = pagina.getParameterValues(PARAMETROS_PAGINAS.GRUPOS_AUTOCOMPLETADO);


		intercomision = (Boolean)  pagina.getSession().
																getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
                String idGrupo = null;
                // The refresh button is always shown here, since this path is only reached after a
                // refresh submit.
                html+=this.getHTMLBotonRefrescar();
        	int pos = 0;
        	ControlAula controlAula = new ControlAula(persistencia);
                ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);

                Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());

                // The aula entry is filled in both modes. The rows below always add it, with no
                // intercommission check, so it must exist.
                if(intercomision){
                    hashtableGrupos.put(pagina.getIdAula(),gruposSinParticipantesDelAulaOComision(pagina.getIdAula()));
                    Vector grps = null;
                    Iterator i = comisiones.iterator();
                    while(i.hasNext()){
                        Comision comision = (Comision)i.next();
                        grps = gruposSinParticipantesDelAulaOComision(comision.getId());
                        hashtableGrupos.put(comision.getId(),grps);
                    }
                }else{
                    hashtableGrupos.put(pagina.getIdAula(),gruposSinParticipantesDelAulaOComision(pagina.getIdAula()));
                    //Esto es para obtener los grupos sin participantes de la comision actual,
                    //Para luego ser usado en el combo Grupos.
                    Vector grps = null;
	            //Grupo sin participantes del aula o comision actual.
	            grps = gruposSinParticipantesDelAulaOComision(pagina.getIdComision());
                    hashtableGrupos.put(pagina.getIdComision(),grps);
            	}

        	Vector gruposParaElCombox=new Vector();
	        Vector comisionesEnQueParticipaLaPersona=null;
                for(int i=0;i<grupos.length;i++){
                    // Becomes true when some row matches the stored leader. Otherwise the "Sin
                    // líder" radio is rendered checked so that the group still has a selected
                    // leader option.
                    boolean hayLider = false;//Esto tiene q ver que si el grupo quedè sin integrantes
                                             //ni lider, me mostrarà el radio button sin lider selecciondo.
                    idGrupo = grupos[i];

                    Hashtable hashtableTerna = (Hashtable) hashtable.get(idGrupo);
                    // The posted id must parse as a Long. new Long throws NumberFormatException
                    // otherwise.
                    Grupo grupo = controlGrupo.getGrupo(new Long(idGrupo));

		    /* Para cada grupo generado se muestra el nombre del grupo y los ids
            	    de los participantes correspondientes al mismo  */


		        html+="	    <fieldset>\n";
		        if(grupo.getIntercom()){
		        	html+="	      <legend>Grupo:  "+grupo.getNombre()+" - Grupo Intercomisi&oacute;n"+"</legend>\n";
		        }else{
		        	html+="	      <legend>Grupo:  "+grupo.getNombre()+" - Grupo de Comisi&oacute;n"+"</legend>\n";
		        }

			/* Guarda el id del grupo actual que se esta mostrando */
		        html += TagsHTML.
                            inputHidden(PARAMETROS_PAGINAS.GRUPOS_AUTOCOMPLETADO,"",String.valueOf(grupo.getId()));

                        /* Controles para cambiar el cupo del grupo */
                        html+="		   <div class=\"cuposAutocompletado\">\n";
                        html+="	    <fieldset>\n";
                        html+="	      <legend>Cupo</legend>\n";
                        html += UtilsGetHtmlResponsivo.
                                    getHTMLElementoForm(false, "", "",
                                           TagsHTML.
                                                    inputCheckbox(
                                                       PARAMETROS_PAGINAS.
                                                         CUPOS_AUTOCOMPLETADO_CHECKBOX,
                                                       "", "1", "", "",
                                                       "cuposHabilitar("+pos+","+grupos.length+",'"+
                                                       PARAMETROS_PAGINAS.
                                                       CUPOS_AUTOCOMPLETADO_CANTIDAD+idGrupo+
                                                       "')", "", false, "", false, "Cambiar cupo"
                                                      ),
                                            "", this.
                                                 getHTMLComboCupos(
                                                   Integer.parseInt((String)hashtableTerna.get("Cupo")), idGrupo
                                                 ),true, false, ""
                                           );


                        html+="	    </fieldset>\n";
                        html+="		   </div>\n";
                        html+="			     <br>\n";
			html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("TablaIntegrGpo_"+grupo.getId(),
                                                        true,0,true,pagina.getPathRaiz());
			html+="		     <table width=\"100%\" class=\""+ESTILOS_CSS.TABLAS+"\" id=\"TablaIntegrGpo_"+grupo.getId()+"\" > \n";
			/* Titulos de las columnas de cada tabla */
			html+="			<thead>\n";
			html+="			<tr>\n";
			html+="			   <th><div align=\"center\">N&ordm;</div></th>\n";
                        html+="			   <th><div align=\"center\">L&iacute;der</div></th>\n";
			html+="			   <th>Nombre y Apellido</th>\n";
                        if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)!=0){
                        	html+="			   <th><div align=\"center\">"+tituloColumna+"</div></th>\n";
			}
			html+="			   <th><div align=\"center\">Comisi&oacute;n</div></th>\n";
			html+="			   <th><div align=\"center\">Grupo</div></th>\n";
			html+="			</tr>\n";
			html+="			</thead>\n";
			html+="			<tbody>\n";

			int cont=1;


                        Vector integrantes = (Vector) hashtableTerna.get("Integrantes");

                        for(int h=0;h<integrantes.size();h++){

                            String idParticipante = (String) integrantes.get(h);
                            Participante participante = controlParticipanteGrupo.getParticipante(new Long(idParticipante));
                            //---------------------- Fila que contiene los datos del participante -------------
                            String tipoUsuario = null;
                            try{
                                tipoUsuario = participante.getTipoUsuario().getNombre();
                            }catch(Exception ex){
                                ex.printStackTrace();
                                tipoUsuario = "";
                            }
                            html+="			<tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                            html+="			<td><div align=\"center\">\n";
                            html+="			  "+cont+"\n";
                            html+="			</div></td>\n";
                            //Lista de radio buttons para elegir un lider por grupo
                            String lider = (String) hashtableTerna.get("Lider");
                            String checked = "";
                            // Leader and participant ids are compared as strings, so both must
                            // have the same textual form. The "-1" default never matches a real
                            // participant.
                            if(lider.compareTo(idParticipante) == 0){
                                hayLider = true;
                                checked = "checked";

                            }
            		    html+="			<td><div align=\"center\">"+
                                    //Cada radio button le paso el id del grupo al que corresponde
                                    "<input name=\""+PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO+grupo.getId()+"\" "+
                                    "type=\"radio\" onClick=\"noCambiarLider(this,"+cont+",'"+PARAMETROS_PAGINAS.
                                      A_QUE_GRUPO_SELECCIONO+grupo.getId()+"',"+grupo.getId()+")\" value=\""+participante.getId()+"\" "+checked+" >" +
            		    "</div></td>\n";
            		    html+="			<td>\n";
                            String ruta = "grupo/";
                            if(intercomision)
                                ruta = "comision/"+ruta;
                            html += "			  <a href=\""+ruta+"grupo_perfil_integrante.jsp?"
                                    +this.getHTMLParametros()+"&"+"idPersona"
                                    +"="+participante.getPersona().getId()+"\">"
                                    +participante.getPersona().getNombreYApellido()+" - "+tipoUsuario+
                                    "</a>\n";
            		    html+="			</td>\n";
                            if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.AL_AZAR)!=0){
            		    	html+="			<td nowrap=\"nowrap\"><div align=\"center\">\n";
            		    	String tipoAuto="";
            		    	if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
            			   tipoAuto = participante.getPersona().getCiudad().getNombre()+" ("+
            						participante.getPersona().getCiudad().getProvincia().getNombre()+")";
            		    	}else{
                                    if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
                                        String apellido = participante.getPersona().getApellido();
                                        String primerLetra = apellido.substring(0,Math.min(3,apellido.length()));
            			        tipoAuto = primerLetra.toUpperCase();
            		    	    }else{
                                        if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0){
                                            tipoAuto = (participante.getPersona().getFechaNacimiento()).toLocaleString().substring(0,11);
            			        }
            		    	    }
                                }
            		    	html += tipoAuto;
            		    	html+="			</div></td>\n";
                            }
            		    html+="			<td><div align=\"center\">\n";

                            gruposParaElCombox.clear();

                            //Generando html correspondiente a los textos de las comisiones a las que pertenece la persona
                            comisionesEnQueParticipaLaPersona = controlAula.getComisionesPersona(pagina.getIdAula(), participante.getPersona().getId());
                            Iterator x = comisionesEnQueParticipaLaPersona.iterator();
                            while(x.hasNext()){
                                Comision com = (Comision) x.next();
                                html += com.getNombre()+", ";
                                // Every commission of the student must have an entry in
                                // hashtableGrupos, or addAll receives null.
                                gruposParaElCombox.addAll((Vector)hashtableGrupos.get(com.getId()));
                            }

                            gruposParaElCombox.addAll((Vector)hashtableGrupos.get(pagina.getIdAula()));

                            html+="			</div></td>\n";

                            html+="			<td><div align=\"center\">\n";
                            /*Genera el html correspondiente al combo que contiene las opciones para
                             * cambiar al alumno a otro grupo */
                            html+=this.getHTMLComboGrupos(gruposParaElCombox, grupo.getNombre(),grupo.getId(),(lider.compareTo(idParticipante) == 0));

                            html+="			</div></td>\n";
                            html+="			</tr>\n";
                            /* Genera el html correspondiente a los keys de cada participante que se
                             * utilizaran en el proximo control para cargar los datos a la base de datos*/
                            htmlHidden += TagsHTML.
                                            inputHidden(PARAMETROS_PAGINAS.
                                            	PARTICIPANTES_GRUPOS_AUTOCOMPLETADO+grupo.getId(),
                                                "",
                                                String.valueOf(participante.
                                                                            getId()
                                                               )
                                                );
                            cont++;
                        }
                        html+="		     </tbody>\n";
                        html+="		     </table>\n";
                        // Checked only when no row matched the leader. This preserves an explicit
                        // "no leader" choice across refreshes.
                        html+= this.getHTMLRadioButtonSinLider(grupo,!hayLider);
                        // As in the first pass, htmlHidden accumulates across groups and is
                        // appended after each one.
                        html+= htmlHidden;
        	        html+="	    </fieldset><br/>\n";
		        pos++;
	        }

                // generaHashtable always stores the "-1" entry, so this lookup is never null after
                // a refresh submit.
                Hashtable hashtableTerna = (Hashtable) hashtable.get("-1");
                Vector integrantes = (Vector)hashtableTerna.get("Integrantes");

                if(!integrantes.isEmpty()){
                    // Passes true as refrescando, because these integrants are id strings that
                    // must be loaded before rendering.
                    html+=getHTMLTablaIntegrantesSinGrupo(   true,autocompletado,0,integrantes,
                                                             null,grupos,hashtableGrupos,controlAula,
                                                             controlParticipanteGrupo
                                                          );
                }else{
                    html+="<br>";
                html+=UtilsGetHtmlResponsivo.
            		getHTMLAlertaMensajeInfo("","No quedaron alumnos huerfanos de grupo.");
            	}

		return html;
	}



	/** Devuelve el combo html para la asignacion de grupos
	 */
	private String getHTMLComboGrupos(Vector grupos, String nombre,
                                          Long idGrupo, boolean grisar){

	    // Passed to excedeElCupo in the browser as the number of groups offered in this combo. A
	    // null list counts as 0.
	    int tamanoGrupos=0;
            if(grupos!=null){
                tamanoGrupos = grupos.size();
            }
            String html="";
            String opciones="";
            
            if(grupos!=null){
                Iterator iter = grupos.iterator();
                while(iter.hasNext()){
                    Grupo grupo = (Grupo) iter.next();

                    // Any group sharing the same name is also marked selected.
                    if(grupo.getNombre().compareTo(nombre)==0){
                        opciones+="		      <option selected=\"selected\" value=\""+grupo.getId()+"\">"+grupo.getNombre()+"</option>\n";
                    }else{
                        opciones+="		      <option value=\""+grupo.getId()+"\">"+grupo.getNombre()+"</option>\n";
                    }
                }
            }

	    /* Crea la lista por defecto desplegable para seleccionar los distintos grupo */
            if(idGrupo.equals(new Long(-1))){
	    	opciones+="		      <option selected=\"selected\" value=\"-1\">Sin Grupo</option>\n";
	    }else{
		opciones+="		      <option value=\"-1\">Sin Grupo</option>\n";
	    }

            // Named A_QUE_GRUPO_SELECCIONO plus the owning group id, so every combo of a group
            // posts as one array that generaHashtable pairs by index with the participant fields.
            html+=TagsHTML.
                      inputSelect(
                          PARAMETROS_PAGINAS.
                              A_QUE_GRUPO_SELECCIONO+idGrupo,
                          "","","excedeElCupo(this,"+idGrupo+","+tamanoGrupos+
                          ")","","",false,"",
                          grisar,opciones
                    	);

	    return html;
	}

	/**
	 * Options run from 1 to 99, plus 999 for "Sin Límite". Example: a cupo of 5 selects "5". A
	 * cupo above 100 selects "Sin Límite". A cupo of exactly 100 matches no option.
	 */
	private String getHTMLComboCupos(int cupo, String idGrupo){
		String html="";
		String opciones="";

		for(int i=1;i<100;i++){
			if(i == cupo){
				opciones+="		      <option selected=\"selected\" value=\""+i+"\">"+i+"</option>\n";
			}else{
				opciones+="		      <option value=\""+i+"\">"+i+"</option>\n";
			}
		}
		if(cupo>100){
			opciones+="		      <option selected=\"selected\" value=\"999\">Sin L&iacute;mite</option>\n";
		}else{
			opciones+="		      <option value=\"999\">Sin L&iacute;mite</option>\n";
		}

		// The field name ends with the group id, matching the key that generaHashtable reads and
		// that cuposHabilitar receives.
		html+=TagsHTML.
				inputSelect(
						PARAMETROS_PAGINAS.
						CUPOS_AUTOCOMPLETADO_CANTIDAD+idGrupo,
						"","",
						"puedeReducirCupo(this,"+idGrupo+")",
						"","",false,"",
						true,opciones
				);
		return html;
	}


	/**
	 * Accept is left out when there were no students to place or no empty groups, so nothing can
	 * be confirmed from an empty preview. Cancel is always present.
	 */
	protected String getHTMLBotones() {

		String html="",btnAcept="";
		html+="			<br>\n";
                if (!sinIntegrantesACompletar && hayGruposParaAutocompletar){
                    btnAcept = "\t\t<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"button\" "+
				"class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" "+
				"value=\""+ACCIONES_A_REALIZAR.ACEPTAR+"\" "+
				" onClick=\"controlAutocompletado(0,'"+pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+
						this.getHTMLParametros()+"&"+"Accion"+"="+
						ACCIONES_A_REALIZAR.COMPLETAR_GRUPOS+"',this.form)\" />\n";
                }
                // The session state must be set. A null value makes compareTo throw.
                String estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		String donde = "";
		// Draft groups return to the drafts page, every other state returns to the regular groups
		// page.
		if(estado.compareTo(ESTADO_GRUPOS.BORRADOR)== 0){
			donde = "_borradores";
		}
		String paginaForward="";
		paginaForward =	pagina.getPathPaginas()+"grupo"+donde+".jsp?";

            	//De esta manera se activa la opcion cancelar del link
        	String btnCanc = "\t\t<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" "+"type=\"button\" "+
        				"class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" "+
        				"value=\""+ACCIONES_A_REALIZAR.CANCELAR+"\" "+
        				" onClick=\"realizaSubmit('"+paginaForward+this.getHTMLParametros()+"'"+
        				",this.form)\" />\n";
            
            // Two buttons use the paired layout, while Cancel alone is centered.
            if (btnAcept.length() > 0)
                html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(btnCanc, btnAcept); 
            else
                html += "<center>"+btnCanc+"</center>";
                 
	    return html;
	}

	/**
	 * Pages of the PaginaGrupo type already sit in the group folder, so the "grupo_" prefix of the
	 * page name is dropped for them.
	 */
	protected String getHTMLBotonRefrescar(){

		String html="";
		String inicio_pagina = "grupo_";
		if(pagina instanceof PaginaGrupo){
	 		inicio_pagina = "";
		}
                
                html += TagsHTML.botonSubmenu(PARAMETROS_PAGINAS.NOMBRE_BOTONES,
                                              PARAMETROS_PAGINAS.NOMBRE_BOTONES,
                                              ACCIONES_A_REALIZAR.VISTA_PRELIMINAR,
                                              ICONO_FA.ACTUALIZAR,
                                              "Actualizar cambios",                                       
                                              "controlAutocompletado(1,'"+pagina.getPathPaginas()+inicio_pagina+"autocompletado_supuesto.jsp?"+
                                                                            this.getHTMLParametros()+"',this.form)"                                        
                                             , false,"Refresca la pantalla con los cambios realizados")+"<br/>";     

		return html;
	}


	/**
	 * Renders the "Sin Grupo" table. When refrescando is true, participantes holds id strings to
	 * load through controlParticipanteGrupo. Otherwise it holds Participante objects and the
	 * loader may be null. The grupos and gruposRefrescando arguments are not read here.
	 */
	private String getHTMLTablaIntegrantesSinGrupo(boolean refrescando,String autocompletado,
                                                       int indiceParticipantes,Vector participantes,
                                                       Vector grupos,String[] gruposRefrescando,
                                                       Hashtable hashtableGrupos,ControlAula controlAula,
                                                       ControlParticipanteGrupo controlParticipanteGrupo
                                                      )throws Exception{
		String html = "";
		String htmlHidden = "";

                html+="			<br>\n";
                html+=UtilsGetHtmlResponsivo.
                        	getHTMLAlertaMensajeInfo("","Alumnos que no est&aacute;n asignados a ning&uacute;n grupo.");
                html+="	    <fieldset>\n";
                html+="	      <legend>Sin Grupo</legend>\n";
                html+="			     <br>\n";

	        html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("alumnosSinGrupo",
                                                                                        true,0,
                                                                                        true,pagina.getPathRaiz());
                html+="		  <table width=\"100%\" id=\"alumnosSinGrupo\" class=\""+ESTILOS_CSS.TABLAS+"\">\n";
                html+="		    <thead>\n";
                html+="		    <tr>\n";
                html+="			   <th><div width=\"20\" align=\"center\">N&ordm;</div></th>\n";
                html+="			   <th><div width=\"190\" align=\"center\">Nombre y Apellido</div></th>\n";
                String filtroAuto = "";
                if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
                    filtroAuto = " (Apellido)";
                }
                // The raw option value becomes the column header, so it is HTML-escaped.
                html+="			   <th><div width=\"40\" align=\"center\">"+escaparHtml(autocompletado)+filtroAuto+"</div></th>\n";
                html+="			   <th><div width=\"150\" align=\"center\">Comisi&oacute;n</div></th>\n";
                html+="			   <th><div width=\"150\" align=\"center\">Grupo</div></th>\n";
                html+="		    </tr>\n";
                html+="		    </thead>\n";
                html+="		    </tbody>\n";
                int cont=1;
                Vector gruposParaElCombox=new Vector();
	        Vector comisionesEnQueParticipaLaPersona=null;
                // Starts at the given index. Both callers pass 0, so every entry is listed.
                for(;indiceParticipantes<participantes.size();indiceParticipantes++){
                    Participante participante = null;
                    if(refrescando){
                        participante = controlParticipanteGrupo.getParticipante(
                                                                          Long.valueOf(
                                                                          (String)participantes.
                                                                          get(indiceParticipantes)
                                                                           ));
                    }else{
                        participante = (Participante)participantes.get(indiceParticipantes);
                    }

                    String tipoUsuario = null;
                    try{
                        tipoUsuario = participante.getTipoUsuario().getNombre();
                    }catch(Exception ex){
                        ex.printStackTrace();
                        tipoUsuario = "";
                    }

		    html+="			<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
                    html+="			<td><div align=\"center\">\n";
                    html+="			  "+cont+"\n";
                    html+="			</div></td>\n";
		    html+="			<td><div >\n";
                    String ruta = "grupo/";
                    if(intercomision)
                        ruta = "comision/"+ruta;
                    html+= "			  <a href=\""+ruta+"grupo_perfil_integrante.jsp?"
                               +this.getHTMLParametros()+"&"+"idPersona"
                               +"="+participante.getPersona().getId()+"\">"
                               +participante.getPersona().getNombreYApellido()+" - "+tipoUsuario+
                               "</a>\n";
                    html+="			</div></td>\n";
                    html+="			<td><div align=\"center\">\n";
                    String tipoAuto="Azar";
                    if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE)==0){
                        tipoAuto = participante.getPersona().getCiudad().getNombre()+" ("+
                                     participante.getPersona().getCiudad().getProvincia().getNombre()+")";
                    }else{
                        if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.ALFABETICAMENTE)==0){
                            // Only the first letter is shown here, which requires a non-empty
                            // surname.
                            String primerLetra = participante.getPersona().getApellido().substring(0,1);
                            tipoAuto = primerLetra.toUpperCase();
                        }else{
                            if(autocompletado.compareTo(OPCION_AUTOCOMPLETADO.EDADES)==0){
                                if(participante.getPersona() != null && participante.getPersona().getFechaNacimiento() != null){
                                    tipoAuto = participante.getPersona().getFechaNacimiento().toLocaleString().substring(0,11);
                                }
                            }
                        }
                    }
                    html += tipoAuto;
                    html+="			</div></td>\n";
                    html+="			<td><div align=\"center\">\n";

                    gruposParaElCombox.clear();
		    //Generando html correspondiente a los textos de las comisiones a las que pertenece la persona
		    comisionesEnQueParticipaLaPersona = controlAula.getComisionesPersona(pagina.getIdAula(), participante.getPersona().getId());
		    Iterator x = comisionesEnQueParticipaLaPersona.iterator();
		    while(x.hasNext()){
		    	Comision com = (Comision) x.next();
		    	html += com.getNombre()+", ";
                        // Requires an entry in hashtableGrupos for every commission of the
                        // student, or addAll receives null.
                        gruposParaElCombox.addAll((Vector)hashtableGrupos.get(com.getId()));
		    }
                    if(intercomision){
                        gruposParaElCombox.addAll((Vector)hashtableGrupos.get(pagina.getIdAula()));
                    }

                    html+="			</div></td>\n";
                    html += "			<td><div align=\"center\">\n";
                    // The name "Ninguno" matches no group, so "Sin Grupo" is the selected option.
                    // The -1 id makes the combo post under the name that generaHashtable reads for
                    // unassigned students.
                    html += this.getHTMLComboGrupos(gruposParaElCombox, "Ninguno",new Long(-1),false);
                    html += "			</div></td>\n";
                    html += "			</tr>\n";
                    // Posted under the base name with no group suffix, in the same order as the -1
                    // combos, for index pairing in generaHashtable.
                    htmlHidden += TagsHTML.
                                    inputHidden(PARAMETROS_PAGINAS.
										PARTICIPANTES_GRUPOS_AUTOCOMPLETADO,
										"",
										String.valueOf(participante.getId())
										);
                    cont++;
                }
            	html += "		    </tbody>\n";
            	html += "		  </table>\n";
                html += htmlHidden;
                html += "	    </fieldset>\n";

                return html;
	}

	/** Genera el html correspondiente al cuadro que muestra que grupos
	 *  sobraron. Si quedò algun grupo sin integrantes porque el autocompletado
	 *  no lo cubriò, entonces aparece en una tabla diferente.
	 */
	private String getHTMLGruposSobraron(Enumeration enume){
		String html="";

		html+="			<br>\n";
		
		html+="			<br>\n";

                html+=UtilsGetHtmlResponsivo.
                        	getHTMLAlertaMensajeInfo("","<strong>Grupos Vacios</strong>");
                html+="	    <fieldset>\n";
                html+="	      <legend>Sin Participantes</legend>\n";
                html+="			     <br>\n";
                html+=jQueryUIPluginsTablas.getHTMLScriptTabla("gruposSinInt",false,false,
                                                                 false,new String[0],0,"",
                                                                 true,true,false,pagina.getPathRaiz(),
                                                                 false,false,false, false,false,
                                                                 false,false,"",false,"",
                                                                 false, ""
                                                              );

		html+="		     <table width=\"100%\" id=\"gruposSinInt\" class=\""+ESTILOS_CSS.TABLAS+"\" > \n";
		html+="			<tr>\n";
		html+="			   <th><div align=\"center\">N&ordm;</div></th>\n";
		html+="			   <th><div align=\"center\">Nombre</div></th>\n";
		html+="			   <th><div align=\"center\">Cupo</div></th>\n";
		html+="			</tr>\n";

		int cont=0;
		while(enume.hasMoreElements()){
			Grupo grupo = (Grupo)enume.nextElement();

			html+="			<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
			html+="			<td><div align=\"center\">\n";
			html+="			  "+cont+"\n";
			html+="			</div></td>\n";
			html+="			<td><div align=\"center\">\n";
			html+=ManejoString.reduceNombre(grupo.getNombre(),12);
			html+="			</div></td>\n";
			html+="			<td><div align=\"center\">\n";
			html+=grupo.getMaxCantIntegr();
			html+="			</div></td>\n";
			html+="			</tr>\n";
            		cont++;
        	}

		html+="		     </table>\n";
                html+="	    </fieldset>\n";

		return html;
	}

	/** @param idComisionOAula Es el id de la comision o el id del aula.
	 *		Dependera de que si el flag de intercomision esta activado
	 *		o no, para que envie el id de la comision o el id del aula.
	 * 	@return Vector Devuelve el vector de Grupos disponibles sin
	 * participantes por el filtro del estado.
	 */
	public Vector gruposSinParticipantesDelAulaOComision(Long idComisionOAula) throws Exception{
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		String estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);

		return controlGrupo.getGruposSinParticipantes(idComisionOAula,estado,null);
	}

	/**
	 * 	@param grupo
	 *      @param ponerSinLider : es un boolean, cuando le vale TRUE, es porque no tiene q
	 *                             seleccionada ninguna opcion, el usuario selecciona alguna
         *                             si quiere.
	 * 	@return String Devuelve un html del radio button para no seleccionar lider
	 */
	private String getHTMLRadioButtonSinLider(Grupo grupo,boolean ponerSinLider){
		String html="";

		html +=  TagsHTML.
				inputRadio( PARAMETROS_PAGINAS.
							RADIO_LIDER_GRUPO+
							 grupo.getId()
						, "", "-1", "", "",
						  "noCambiarLider(this,-1,'"+PARAMETROS_PAGINAS.
                                                       A_QUE_GRUPO_SELECCIONO+grupo.getId()+"',"+grupo.getId()+")",
                                                "",ponerSinLider,
            			 	          false, "",false,
            			 	         "Sin l&iacute;der"
				  );

		return html;
	}


	/**
	 * @return String: devuelve un String con todos los parametros del formulario actual
	 */
        private String getHTMLParametros(){
            String html = PARAMETROS_PAGINAS.TIPO_FORMULARIO+"="+TIPO_DE_FORMULARIO.AUTOCOMPLETAR_SUPUESTO_RECURSO_GRUPO
                                  +"&"+"REFRESH"+"="+(new Long((new Date()).getTime()));
            if(pagina.getParameter(PARAMETROS_PAGINAS.HUERFANOS)!=null)
                    html+="&"+PARAMETROS_PAGINAS.HUERFANOS+"="+codificarParametro(pagina.getParameter(PARAMETROS_PAGINAS.HUERFANOS));

            if(pagina.getParameter(PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO)!=null)
                    html+="&"+PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO+"="+codificarParametro(pagina.getParameter(PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO));

            return html;
	}

        /**
         * Encodes a value for use in a query string. UTF-8 is always supported by the JVM, so the
         * empty-string fallback is not expected to run.
         */
        private static String codificarParametro(Object valor){
            try{
                return URLEncoder.encode(String.valueOf(valor), "UTF-8");
            }catch(UnsupportedEncodingException e){
                return "";
            }
        }

        /**
         * Replaces the five HTML-significant characters with entities. A null value becomes an
         * empty string.
         */
        private static String escaparHtml(String texto){
            if(texto == null){
                return "";
            }
            StringBuilder sb = new StringBuilder(texto.length());
            for(int i=0;i<texto.length();i++){
                char c = texto.charAt(i);
                switch(c){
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
        
	/** Este metodo imprime en el reporte el contenido del hashtable del
	 * autocompletado (cupo, lider e integrantes de cada grupo, y los
	 * participantes sin grupo), para poder verificar que se corresponde con
	 * los grupos que se mostraron en la pantalla.
	 */
        private void imprimirHashTableAutocompletado(Hashtable hashtable,String[] grupos){
        	ImprimirReportes.ImprimirReporte("-------------------------- "+
                                                   " IMPRIMIENDO HASHTABLE "+
                                                   " ----------------------------"
                                                );
        	for(int i=0;i<grupos.length;i++){
                    String idGrupo = grupos[i];
                    Hashtable hashTerna_grupo = (Hashtable) hashtable.get(idGrupo);
                    if(hashTerna_grupo != null){
                        if(hashTerna_grupo.get("Cupo") != null){//si el grupo tiene cupo
                            ImprimirReportes.ImprimirReporte("CUPO del grupo "+idGrupo+" es "+hashTerna_grupo.get("Cupo"));
                        }else{
                            ImprimirReportes.ImprimirReporte("CUPO del grupo: "+idGrupo+" es NULO");
                        }
                        if(hashTerna_grupo.get("Lider") != null){
                            ImprimirReportes.ImprimirReporte("LIDER del grupo "+idGrupo+" es "+hashTerna_grupo.get("Lider"));
                        }else{
                            ImprimirReportes.ImprimirReporte("LIDER del grupo: "+idGrupo+" es NULO");
                        }
                        if(hashTerna_grupo.get("Integrantes") != null){
                            Vector integrantes = (Vector)hashTerna_grupo.get("Integrantes");
                            ImprimirReportes.ImprimirReporte("Los INTEGRANTES del grupo "+idGrupo+" son:");
                            Iterator iter = integrantes.iterator();
                            while(iter.hasNext()){
                                String alumno = (String)iter.next();
                                ImprimirReportes.ImprimirReporte("              "+alumno);
                            }
                            ImprimirReportes.ImprimirReporte("fin de los integrantes del grupo");
                        }else{
                            ImprimirReportes.ImprimirReporte("INTEGRANTES del grupo: "+idGrupo+" es NULO");
                        }
                    }
            	}//fin del for, cuando se recorren todos los grupos
        	Hashtable hashTerna_grupo = (Hashtable) hashtable.get("-1");
            	if(hashTerna_grupo != null){

	            if(hashTerna_grupo.get("Integrantes") != null){
	            	Vector integrantes = (Vector)hashTerna_grupo.get("Integrantes");
	            	ImprimirReportes.ImprimirReporte("Los INTEGRANTES del grupo -1 son:");
	            	Iterator iter = integrantes.iterator();
	            	while(iter.hasNext()){
			    	String alumno = (String)iter.next();
	    		    	ImprimirReportes.ImprimirReporte(alumno);
	            	}
		    	ImprimirReportes.ImprimirReporte("fin de los integrantes del grupo");
	            }
		}else{
			ImprimirReportes.ImprimirReporte("INTEGRANTES del grupo: -1 es NULO");
		}
		ImprimirReportes.ImprimirReporte("-------------------------- "+
	                                            " IMPRIMIENDO HASHTABLE "+
	                                            " ----------------------------"
	                                        );
	}
}
