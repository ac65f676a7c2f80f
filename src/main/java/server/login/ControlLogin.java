/*
 * Checks a login against stored Persona records and builds the lookup tables a session needs
 * afterwards: resource permissions, tool lists, group permissions, role labels, logos and
 * favourites. Every query goes through the one Persistencia passed to the constructor, and each
 * helper controller created inside the methods gets that same instance. Most permission methods
 * follow one pattern. They collect the person's Participante rows and expand each into its aula
 * plus its comisiones or groups. They query PermisoAcceso by aula id and user-type id, then merge
 * each resource's value through TIPO_PERMISOS.maximoPermiso into a Hashtable keyed by aula id.
 * login stores the id of the access record it creates in idAccesoPagina, which getIdAccesoPagina
 * then returns.
 */
package server.login;

import comun.MyException;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;
import comun.login.BeansLogin;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.AulaTipoUsuario;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Favorito;
import persistencia.dominio.Grupo;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.general.Util;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.secretaria.aula.ControlHerramientasAula;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.ManejoString;
import utils.Utils;

/**
 * Apart from the Persistencia it wraps, the only state its methods change is idAccesoPagina, which
 * login writes.
 */
public class ControlLogin {

    private Persistencia persistencia=null;
    private boolean debug = true;
    /**
     * Id of the AccesoPagina record made by the most recent successful login on this instance; a
     * failed login leaves the previous value in place.
     */
    private Long idAccesoPagina;

    public ControlLogin (Persistencia persistencia){

        this.persistencia=persistencia;
    }

    /**
     * Delegates with an empty appExterna, so the typed key is always passed through Util.encrypt
     * before matching.
     */
    public Persona getUsuario(BeansLogin beansLogin) throws Exception{
        return getUsuario(beansLogin, "");
    }

    /**
     * Looks up the Persona whose login, document number or email matches the typed text and whose
     * stored password equals the computed key; returns the first match or null.
     */
    public Persona getUsuario(BeansLogin beansLogin, String appExterna) throws Exception{
        // The typed login is also put through ManejoString.eliminarPuntosDelDocumento and bound
        // separately as pDoc. Only numeroDoc is compared with that form, while login and email are
        // compared with the text as typed.
        String nroSinPuntos = ManejoString.eliminarPuntosDelDocumento(beansLogin.getLogin());
        String filtro="";
        String login = "( login == pLogin";
        String dni = " | numeroDoc == pDoc";
        String correo = " | email == pLogin";
        // The parenthesis opened in login closes here, so the password test applies to all three
        // alternatives: (login | numeroDoc | email) & password.
        String password = ") & password == pClave";
        String clave = "";
        // For appExterna "sial" the key from BeansLogin is compared as is. Any other value,
        // including null or the empty string, goes through Util.encrypt first, so a match needs
        // the stored password to equal that encrypted form.
        if(appExterna != null && appExterna.compareTo("sial") == 0)
        	clave = String.valueOf(beansLogin.getClave());
        else        	
	        clave = String.valueOf(Util.encrypt(beansLogin.getClave()));
        Vector personas = null;
        filtro = login + dni + correo + password;
        // los datos ingresados por el usuario se pasan como parametros de la consulta
        String parametros = "java.lang.String pLogin, java.lang.String pDoc, java.lang.String pClave";

        // Values bind in the order the parameters are declared: the raw login as pLogin, the
        // converted form as pDoc and the key as pClave.
        personas = persistencia.getObjectosPorClase("persistencia.dominio.Persona", "", filtro, "", parametros, beansLogin.getLogin(), nroSinPuntos, clave);
        // When several Persona records match, only the first in the returned order is used.
        if (personas.size()!=0)
            return (Persona)personas.elementAt(0);
        else
            return null;
    }


    /**
     * appExterna is passed straight to getUsuario, so it decides whether the password is encrypted
     * before the lookup; ipAddrres is stored as the host of the access record.
     */
    public Long login(BeansLogin beansLogin,String ipAddrres, String appExterna) throws Exception{
        /*
         * Pre-condiciones: Verifica exista el usuario en la BD.
         * Post-condiciones: Almacena el acceso del usuario con su fecha hora y dirección IP, devuelve el id de la persona
         * logeada o null si no pudo loguearse
         * */
    	
        Persona usuario = getUsuario(beansLogin, appExterna);

        if ( usuario != null ){
                AccesoPagina accesoPagina=new AccesoPagina();

                accesoPagina.setFechaHoraEntrada(Utils.hoySqlDate());
                accesoPagina.setHost(ipAddrres);
                // getId is read only after hacerPersistente, so the id kept in idAccesoPagina is
                // whatever the record holds once it has been made persistent.
                persistencia.hacerPersistente(accesoPagina);
                accesoPagina.setPersona(usuario);
                this.setIdAccesoPagina(accesoPagina.getId());
                return usuario.getId();
        }
        else{
            return null;
       }
    }

    /**
     * Returns Participante rows, not aulas. historial false selects courses in preparation,
     * pre-registration, selection or active state, and true selects only finished courses.
     * Organization and Facultad memberships are added either way.
     */
    private Vector getAulasUsuario(Long idPersona, boolean historial) throws Exception {
        Vector aulas = new Vector();
        String filtro = "", filtroComun = "";
        // idPersona is concatenated into the filter text, so a null id produces the text
        // persona.id == null.
        filtroComun = "persona.id == " + idPersona;     
        if(!historial) {
	        filtro = filtroComun +  " & ( "               
	            + "      ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.EN_PREPARACION  +"\" "
	            + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.PRE_INSCRIPCION+"\" "
	            + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.SELECCION      +"\" "
	            + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.ACTIVO         +"\" "	
	            + " )" ;
        } else {
        	filtro = filtroComun +  " & ( ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO   +"\" "        	
            + " )" ;        	
        }
        Vector cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );
        // The cast ties the state test to rows whose aula is an Organizacion; the only condition
        // is that the state description differ from a single space.
        filtro = filtroComun + " & ( ((Organizacion)aula).estadoAula.descripcion != \" \" "
        + " )";
        
        Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );
        filtro = filtroComun + " & ( ((Facultad)aula).estadoAula.descripcion != \" \" "
        + " )";
        
        Vector facultades=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );

        // The result lists courses, then organizations, then Facultad memberships. Callers iterate
        // in this order, so later entries merge into the tables built from earlier ones.
        aulas.addAll(cursos);
        aulas.addAll(organizaciones);
        aulas.addAll(facultades);
        return aulas;
    }

    /**
     * Year-limited variant for the history view. It returns finished courses created within
     * anio_historial, plus every organization and Facultad membership regardless of year. A null
     * or empty year returns an empty Vector without querying.
     */
    private Vector getAulasUsuarioHistorial(Long idPersona, String anio_historial) throws Exception{
        Vector aulas = new Vector();
        if(anio_historial != null && anio_historial.compareTo("") != 0) {
           String filtro = "";
           filtro = "persona.id == "+idPersona + "" +
       		        " & (" + "((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO   +"\" )";
           // For a year Y, the bounds are the timestamps built from day 01, month 01 and day 31,
           // month 12 of Y. They are bound as primero and ultimo, and both ends are inclusive
           // through >= and <=.
           Timestamp primero = Utils.getTimestamp("01", "01", anio_historial);
           Timestamp ultimo = Utils.getTimestamp("31", "12", anio_historial);
           filtro = filtro + " & ((Curso)aula).fechaCreacion >= primero & ((Curso)aula).fechaCreacion <= ultimo ";
           String parametros = "java.sql.Timestamp primero ,java.sql.Timestamp ultimo";

           // Only two parameters are declared, so the third value slot receives null.
           Vector cursos = persistencia.getObjectosPorClase("persistencia.dominio.Participante", "", filtro  , "" ,parametros, primero, ultimo, null);
           aulas.addAll(cursos);

           //Mostrar las Organizaciones al historial tambien
           filtro = "persona.id == "+idPersona + "" +
  		            " & ( ((Organizacion)aula).estadoAula.descripcion != \" \"  )";      
           // Organizations and Facultad memberships are not filtered by year, so they appear in
           // the history for every year requested.
           Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );
           aulas.addAll(organizaciones);
           //Mostrar las Facultades al historial tambien
           filtro = "persona.id == "+idPersona + "" +
		            " & ( ((Facultad)aula).estadoAula.descripcion != \" \"  )";   
   
           Vector facultades=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );
           aulas.addAll(facultades);
    
        }
        return aulas;
    }

     /**
      * Returns the Enlace records whose aula is the given campus, ordered by nombre. A MyException
      * yields null rather than an empty Vector, so callers must check for null.
      */
     public Vector obtenerLinksCampus(Long idCampus){
        //Pre-condiciones: recibe el id de la organización campus de la cual se cargarán los links.
        //Post-condiciones: devuelve un vector con los links.
        try{
            return (persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Enlace", "nombre",
                                     new StringBuffer("aula.id == ").append(idCampus).toString()));
        }
        catch(MyException ex){
            return null;
        }
    }

    /**
     * Returns at most cantidadNoticias Texto entries from the campus's novedad communication,
     * newest first by fecha.
     */
    public Vector obtenerUltimasNoticias(Long idCampus, int cantidadNoticias){
       try{
           Vector ultimasNoticias = new Vector();
           Organizacion campus = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idCampus);
           // If getObjectoPorId returns null, or the campus has no novedad, the dereference here
           // throws an exception that the MyException handler below does not catch.
           String filtro = new StringBuffer(" comunicacion.id == ").append(campus.getNovedad().getId()).toString();
           Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "fecha descending", filtro );
           Enumeration enumeration = textos.elements();
           // Copies entries from the newest until the list ends or cantidadNoticias have been
           // taken. For example, 5 texts with a limit of 3 return the 3 newest, 2 texts return
           // both, and a limit of zero or below returns an empty Vector.
           for (int noticia=0; enumeration.hasMoreElements() & noticia<cantidadNoticias; noticia++)
               ultimasNoticias.addElement(enumeration.nextElement());
           return ultimasNoticias;
       }
       catch(MyException ex){
           ex.printStackTrace();
           return new Vector();
       }
    }

    /**
     * Returns the id of the first Organizacion whose tipoAula nombre equals TIPO_AULAS.CAMPUS, or
     * null when there is none. No ordering is passed, so with several matches the result is
     * whichever the query returns first.
     */
    public Long obtenerIdCampus() throws Exception{
        String filtro = new StringBuffer(" tipoAula.nombre == \"").append(TIPO_AULAS.CAMPUS).append("\"").toString();
        Vector campus = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "", filtro, "");
        if (campus.size()!=0)
            return ((Organizacion)campus.elementAt(0)).getId();
        else
            return null;
    }

    /**
     * Builds aula id → (resource name → permission) for the person's open-course, organization and
     * Facultad memberships. Each Participante's aula and comisiones receive the PermisoAcceso rows
     * for that participant's user type, kept only when the permission template enables the
     * resource for that type.
     */
    public Hashtable obtenerPermisosUsuario(Long idPersona) throws Exception{
        Hashtable hashtablePermisosRecursosPorAula = new Hashtable();
        Vector participantes = new Vector();

        participantes = getAulasUsuario(idPersona, false);

        if (participantes == null)
            return(hashtablePermisosRecursosPorAula);

        PermisoAcceso permisoAcceso;
        Participante participante;
        Aula aula = null;
        Vector permisosAccesos;
        String filtro;
        TipoUsuario tipoUsuario = null;

        ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);

        Enumeration enumeration = participantes.elements();

        while(enumeration.hasMoreElements()){
            participante = (Participante) enumeration.nextElement();
            tipoUsuario = participante.getTipoUsuario();
            Vector aulas = new Vector();
            aulas.addElement(participante.getAula());

            // Comisiones are checked with the same user type as the main aula, because tipoUsuario
            // is taken from the Participante, not from the ParticipanteComision link.
            Iterator enum1 = participante.getParticipanteComisiones().iterator();
            while (enum1.hasNext()){
                Aula comision = ((ParticipanteComision)enum1.next()).getComision();
                aulas.addElement(comision);
            }

            Enumeration enumAulas = aulas.elements();
            while (enumAulas.hasMoreElements()){
                aula = (Aula) enumAulas.nextElement();
                Hashtable hashtablePermisosPorRecurso;

                // Reusing an existing inner table lets an aula reached twice accumulate
                // permissions instead of being replaced. This happens with the same id as a course
                // and as a comision, or through two participants.
                hashtablePermisosPorRecurso = (Hashtable) hashtablePermisosRecursosPorAula.get(aula.getId());
                if (hashtablePermisosPorRecurso == null) hashtablePermisosPorRecurso = new Hashtable();

                filtro = "aula.id == " + aula.getId();
                tipoUsuario = participante.getTipoUsuario();
                filtro += " & tipoUsuario.id == " +tipoUsuario.getId();

                permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
                Enumeration enumPermisos = permisosAccesos.elements();
                while(enumPermisos.hasMoreElements()){
                    permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();

                    // la plantilla de permisos decide que herramientas se muestran para el tipo de usuario
                    if( ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(permisoAcceso.getRecurso(), permisoAcceso.getTipoUsuario()))
                    {
                        // maximoPermiso receives the stored value and the new description; the
                        // stored value is null on the first row for a resource. Its result
                        // replaces the stored value, so two rows A then B for one resource leave
                        // maximoPermiso(maximoPermiso(null, A), B).
                        hashtablePermisosPorRecurso.put(permisoAcceso.getRecurso().getNombre(), TIPO_PERMISOS.maximoPermiso( (String)hashtablePermisosPorRecurso.get(permisoAcceso.getRecurso().getNombre()), permisoAcceso.getTipoPermiso().getDescripcion() ));
                    }
                }

                hashtablePermisosRecursosPorAula.put(aula.getId(), hashtablePermisosPorRecurso);
            }
        }

        return hashtablePermisosRecursosPorAula;
    }


    /**
     * Same mapping as the one-argument version, except that historial picks open or finished
     * courses. No template check is applied, so every PermisoAcceso row for the user type is
     * merged.
     */
    public Hashtable obtenerPermisosUsuario(Long idPersona, boolean historial) throws Exception{
        Hashtable hashtablePermisosRecursosPorAula = new Hashtable();

        // getAulasUsuario always returns a Vector, so elements() below is called on a non-null
        // value even when there are no memberships.
        Vector participantes = getAulasUsuario(idPersona, historial);


        PermisoAcceso permisoAcceso=null;
        Participante participante=null;
        Aula aula = null;
        Vector permisosAccesos=null;
        String filtro=null;
        TipoUsuario tipoUsuario = null;



        new ControlPlantillaPermiso(persistencia);

        Enumeration enumeration = participantes.elements();

        while(enumeration.hasMoreElements()){
            participante = (Participante) enumeration.nextElement();
            tipoUsuario = participante.getTipoUsuario();
            Vector aulas = new Vector();

            aulas.addElement(participante.getAula());
            Iterator enum1 = participante.getParticipanteComisiones().iterator();

            while (enum1.hasNext()){
                Aula comision = ((ParticipanteComision)enum1.next()).getComision();
                aulas.addElement(comision);
            }

            Enumeration enumAulas = aulas.elements();
            while (enumAulas.hasMoreElements()){
                aula = (Aula) enumAulas.nextElement();
                Hashtable hashtablePermisosPorRecurso;

                hashtablePermisosPorRecurso = (Hashtable) hashtablePermisosRecursosPorAula.get(aula.getId());
                if (hashtablePermisosPorRecurso == null) hashtablePermisosPorRecurso = new Hashtable();

                filtro = "aula.id == " + aula.getId();
                tipoUsuario = participante.getTipoUsuario();
                filtro += " & tipoUsuario.id == " +tipoUsuario.getId();

                permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
                Enumeration enumPermisos = permisosAccesos.elements();
                while(enumPermisos.hasMoreElements()){
                    permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();

                    hashtablePermisosPorRecurso.put(permisoAcceso.getRecurso().getNombre(), TIPO_PERMISOS.maximoPermiso( (String)hashtablePermisosPorRecurso.get(permisoAcceso.getRecurso().getNombre()), permisoAcceso.getTipoPermiso().getDescripcion() ));
                }

                hashtablePermisosRecursosPorAula.put(aula.getId(), hashtablePermisosPorRecurso);
            }
        }

        return hashtablePermisosRecursosPorAula;
    }

    /**
     * Adds the person's finished-course permissions for anio_historial into the given table, which
     * is changed in place and returned; a null table is replaced by a new one. With no matching
     * memberships, including a null or empty year, the table comes back unchanged.
     */
    public Hashtable obtenerPermisosUsuarioHistorial(Hashtable hashtablePermisosRecursosPorAula, Long idPersona, String anio_historial) throws Exception{
    	if(hashtablePermisosRecursosPorAula == null)
            hashtablePermisosRecursosPorAula = new Hashtable();
        
        Vector participantes = new Vector();

        participantes = getAulasUsuarioHistorial(idPersona, anio_historial);

        if(participantes == null || participantes.isEmpty())
        	return  hashtablePermisosRecursosPorAula;
        
        PermisoAcceso permisoAcceso;
        Participante participante;
        Aula aula = null;
        Vector permisosAccesos;
        String filtro;
        TipoUsuario tipoUsuario = null;

        ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);

        Enumeration enumeration = participantes.elements();

        while(enumeration.hasMoreElements()){
            participante = (Participante) enumeration.nextElement();
            tipoUsuario = participante.getTipoUsuario();
            Vector aulas = new Vector();

            aulas.addElement(participante.getAula());
            Iterator enum1 = participante.getParticipanteComisiones().iterator();

            while (enum1.hasNext()){
                Aula comision = ((ParticipanteComision)enum1.next()).getComision();
                aulas.addElement(comision);
            }

            Enumeration enumAulas = aulas.elements();
            while (enumAulas.hasMoreElements()){
                aula = (Aula) enumAulas.nextElement();
                Hashtable hashtablePermisosPorRecurso;

                hashtablePermisosPorRecurso = (Hashtable) hashtablePermisosRecursosPorAula.get(aula.getId());
                if (hashtablePermisosPorRecurso == null) hashtablePermisosPorRecurso = new Hashtable();

                filtro = "aula.id == " + aula.getId();
                tipoUsuario = participante.getTipoUsuario();
                filtro += " & tipoUsuario.id == " +tipoUsuario.getId();

                permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
                Enumeration enumPermisos = permisosAccesos.elements();
                while(enumPermisos.hasMoreElements()){
                    permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();

                    // Applies the same template check as the current-membership version, so the
                    // history view only lists resources the template enables for the user type.
                    if( ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(permisoAcceso .getRecurso(), permisoAcceso.getTipoUsuario()))
                    {
                        hashtablePermisosPorRecurso.put(permisoAcceso.getRecurso().getNombre(), TIPO_PERMISOS.maximoPermiso( (String)hashtablePermisosPorRecurso.get(permisoAcceso.getRecurso().getNombre()), permisoAcceso.getTipoPermiso().getDescripcion() ));
                    }
                }

                hashtablePermisosRecursosPorAula.put(aula.getId(), hashtablePermisosPorRecurso);
            }
        }


        return hashtablePermisosRecursosPorAula;
    }


    public void setIdAccesoPagina(Long idAccesoPagina) {
        this.idAccesoPagina = idAccesoPagina;
    }

    /**
     * Returns the id saved by the last successful login on this instance, or null if none has
     * succeeded.
     */
    public Long getIdAccesoPagina() {
        return idAccesoPagina;
    }

    /**
     * Builds organization id → role labels covering every Organizacion and every TipoUsuario, with
     * no filter by person. Keys are the type's nombre followed by _sing or _plu; a type named X
     * gives the keys X_sing and X_plu.
     */
    public Hashtable obtenerNomenclaturas(Long idPersona, boolean historial) throws Exception{
            Hashtable hashtableNomenclaturasPorAula = new Hashtable();
            String filtro = "";
            
            Vector organizaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre", filtro);
            Vector tiposUsuarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", filtro);
            
            // Runs one AulaTipoUsuario query for each organization and type pair, so the number of
            // queries is the product of the two counts.
            for (int j=0 ; j<organizaciones.size(); j++){
            	Organizacion org = ((Organizacion)organizaciones.elementAt(j));
            	Hashtable hashtableDelAula = (Hashtable) hashtableNomenclaturasPorAula.get(org.getId());
            	if (hashtableDelAula == null) hashtableDelAula = new Hashtable();
            	
	            for (int i=0 ; i<tiposUsuarios.size(); i++){
	            	TipoUsuario tUsr = ((TipoUsuario)tiposUsuarios.elementAt(i));
	            	
	            	// A null name, or the literal text null stored as a name, becomes an empty
	            	// string.
	            	String nombreTUSing = (tUsr.getNombreSingular()!=null && tUsr.getNombreSingular().compareTo("null")!=0)? tUsr.getNombreSingular():"";
	            	String nombreTUPlu  = (tUsr.getNombrePlural()!=null  && tUsr.getNombrePlural().compareTo("null")!=0)?tUsr.getNombrePlural():"";
	            	AulaTipoUsuario aulaTU = null;
	            		
	            	// If several AulaTipoUsuario rows exist for the pair, only the first is used.
	            	Vector tiposUsuariosOrg = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaTipoUsuario", "tipoUsuario.id==" + tUsr.getId()+" && aula.id=="+org.getId() );
	            	if (tiposUsuariosOrg.size() > 0)
	            		aulaTU = (AulaTipoUsuario)tiposUsuariosOrg.elementAt(0);
	            	
	            	// An organization-specific label replaces the type's own name whenever it is
	            	// not null; an empty label still replaces it.
	            	String nombreSingular = (aulaTU != null && aulaTU.getNomenclaturaSingular() != null) ? aulaTU.getNomenclaturaSingular():nombreTUSing;
	            	String nombrePlural = (aulaTU != null && aulaTU.getNomenclaturaPlural() != null) ? aulaTU.getNomenclaturaPlural():nombreTUPlu;
	            	
		            // String.valueOf keeps a null type nombre from throwing; such a type produces
		            // the keys null_sing and null_plu.
		            hashtableDelAula.put(new StringBuffer(String.valueOf(tUsr.getNombre())).append("_sing").toString(), nombreSingular);
		            hashtableDelAula.put(new StringBuffer(String.valueOf(tUsr.getNombre())).append("_plu").toString(),  nombrePlural);
	            }
	            
	            hashtableNomenclaturasPorAula.put(org.getId(), hashtableDelAula);
            }
                    
            return hashtableNomenclaturasPorAula;
    }


    /**
     * Maps aula id → logo path for the person's organizations and courses, passing each logo down
     * to that aula's sub-aulas, and then adds the public courses.
     */
    public Hashtable obtenerLogos (Long idPersona, boolean historial) throws Exception{
    	Hashtable hashtableLogosDeAula = new Hashtable();

    	Vector participantes = getSoloParticipantesAulasUsuario(idPersona, historial);
    	AulaCompuesta aula;
    	Participante participante;

        Enumeration enumeration = participantes.elements();
        while(enumeration.hasMoreElements()){
            participante = (Participante) enumeration.nextElement();
            // Every participant's aula is cast to AulaCompuesta; any other Aula subtype would make
            // this cast throw.
            aula = (AulaCompuesta) participante.getAula();
            if (aula.getPathLogo() != null && aula.getPathLogo().compareTo("") != 0) {
            	hashtableLogosDeAula.put(aula.getId(), aula.getPathLogo());
            	Iterator j = aula.getAulas().iterator();
            	while(j.hasNext()){
            		Aula subAula = (Aula)j.next();
            		hashtableLogosDeAula.put(subAula.getId(), aula.getPathLogo());
            	}
            } else {
            	// An aula without its own logo inherits one only if an earlier iteration already
            	// stored a logo under its id as another aula's sub-aula. It then passes that logo
            	// on to its own sub-aulas. This depends on getSoloParticipantesAulasUsuario
            	// listing organizations before courses.
            	if(hashtableLogosDeAula.get(aula.getId())!=null && ((String)hashtableLogosDeAula.get(aula.getId())).compareTo("")!=0){
	            	Iterator j = aula.getAulas().iterator();
	            	while(j.hasNext()){
	            		Aula subAula = (Aula)j.next();
	            		hashtableLogosDeAula.put(subAula.getId(), (String)hashtableLogosDeAula.get(aula.getId()));
	            	}
            	}
            }
        }
      
        //Obtener los logos de las aulas publicas.
        Vector publicas = getAulasPublicas();
        // Public courses are processed last, so their logos overwrite any value already stored for
        // the same id or sub-aula. Public courses without a logo leave existing entries untouched.
        Enumeration enum2 = publicas.elements();
        while(enum2.hasMoreElements()){
			Curso curso = (Curso)enum2.nextElement();
	        if (curso.getPathLogo() != null && curso.getPathLogo().compareTo("") != 0) {
	        	hashtableLogosDeAula.put(curso.getId(), curso.getPathLogo());
	        	Iterator j = curso.getAulas().iterator();
	        	while(j.hasNext()){
	        		Aula subAula = (Aula)j.next();
	        		hashtableLogosDeAula.put(subAula.getId(), curso.getPathLogo());
	        	}
	        }
		}
        
        return hashtableLogosDeAula;

    }
    


    //Obtengo las aulas a las cuales puede acceder un usuario no logueado
	public Vector getAulasPublicas() throws Exception {
		// Selects Curso records with public access in any of the four open states, sorted by
		// upper-cased name; finished courses are excluded.
		String filtro = "";
		// The char '"' is appended as a quote character, giving the same quoting as the escaped
		// strings that follow.
		filtro = "tipoAcceso == " + '"' + TIPO_ACCESO_AULA.PUBLICO + '"';
		filtro += " & ( estadoAula.descripcion == \"" + ESTADO_AULAS.EN_PREPARACION + "\" "
			   + "    | estadoAula.descripcion == \"" + ESTADO_AULAS.PRE_INSCRIPCION + "\" "
			   + "    | estadoAula.descripcion == \"" + ESTADO_AULAS.SELECCION + "\" "
			   + "    | estadoAula.descripcion == \"" + ESTADO_AULAS.ACTIVO + "\" )";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro);
	}


	/**
	 * Maps aula id → aula name for the person's favourites. historial chooses open or finished
	 * course states, and the cast to Curso means only course favourites can match.
	 */
	public Hashtable obtenerFavoritas (Long idPersona, boolean historial) throws Exception{
    	Hashtable hashtableAulasFavoritas = new Hashtable();
        /*
           * Pre-condiciones: se deben obtener las aulas Favoritas
           * con el nombre y getId() de la persona
           * como clave
           * Post-condiciones: devuelve toda la lista de aulas Favoritas con sus datos
           * en un Hashtable
           * */
        String filtro = "", filtroComun = "";
        filtroComun = "persona.id == " + idPersona;
        if(!historial) {
	        filtro = filtroComun + " & ( "
	        + "      ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.EN_PREPARACION  +"\" "
	        + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.PRE_INSCRIPCION+"\" "
	        + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.SELECCION      +"\" "
	        + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.ACTIVO         +"\" "
	        + " )" ;        
        } else {
        	filtro = filtroComun +  " & ( ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO   +"\" "
            + " )" ; 
        }
        Vector cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Favorito", filtro);
        Iterator iter= cursos.iterator();
        while(iter.hasNext()){
            Favorito favorito=(Favorito)iter.next();
            // A second favourite for the same aula leaves a single entry, because the id key is
            // overwritten.
            hashtableAulasFavoritas.put(favorito.getAula().getId(),favorito.getAula().getNombre());
        }
        return hashtableAulasFavoritas;
    }


    /**
     * Builds group id → (resource name → permission) for the groups the person may see in idAula.
     * The table also holds the entry "idAula" → idAula, so code iterating its keys meets one
     * String key among the group ids.
     */
    public Hashtable obtenerPermisosUsuarioGrupo(Long idPersona, Long idAula) throws Exception{
        Hashtable hashtablePermisosDelGrupo = null;
        Hashtable hashtablePermisosRecursosDeLosGrupos = new Hashtable();
        hashtablePermisosRecursosDeLosGrupos.put("idAula", idAula);	

        Participante participante = null;
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
        ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlAula controlAula = new ControlAula(persistencia);
        
    	// Loops once per Participante of the person in this aula; all of them add into the same
    	// result table.
    	Vector participes = controlAula.getParticipantes(idAula,idPersona);
        Grupo grupo = null;
        TipoUsuario tipoUsuario = null;
        Vector grupos = new Vector();
        Vector gruposSinPartic = null;
        String filtro = null;
        Vector permisosAccesos = null;
        String permi = null;

        Enumeration enumGrupos = null, enumPermisos;
        	
        Iterator iterador = participes.iterator();

		while (iterador.hasNext()) {
			participante = (Participante) iterador.next();

	        tipoUsuario = participante.getTipoUsuario();
	        
	        // Students get the visible groups of the aula, visible memberless groups of the aula
	        // and of their first comision, and the finished groups they took part in. Every other
	        // user type takes the else branch.
	        if (tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0){//Si el usuario es un participante alumno solo puede
	            	//ver los grupos que no se han borrado, por eso se obtienen los
	            	//grupos reservados con ESTADO_GRUPOS.SOLO_VISIBLE
	            grupos = controlConsultaGrupo.getGruposDelAula(idAula,ESTADO_GRUPOS.SOLO_VISIBLE,false);
		            grupos.addAll(controlGrupo.getGruposSinParticipantes(idAula, ESTADO_GRUPOS.SOLO_VISIBLE, null));
		            Vector comisionesPersona = controlAula.getComisionesPersona(idAula,idPersona);
		            if(comisionesPersona.size() > 0){
		            	// Only the first comision returned is used, even if the person belongs to
		            	// several.
		            	Comision comision = (Comision)comisionesPersona.firstElement();
		            	grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.SOLO_VISIBLE, null));
		            }
		            grupos.addAll(controlParticipanteGrupo.getGruposDelParticipanteEnEstado(participante.getId(),ESTADO_GRUPOS.FINALIZADO));
		            enumGrupos = grupos.elements();
		            // buscarPermisos is set to false for groups where the student is not a member and
		            // the group is not public, so no permissions are looked up for those groups.
		            boolean buscarPermisos = true;
		            while (enumGrupos.hasMoreElements()){
		                grupo = (Grupo) enumGrupos.nextElement();
		                if (controlParticipanteGrupo.personaEsIntegranteDelGrupo(grupo.getId(), idPersona)) {//SI USUARIO ESTA EN EL GRUPO recupero su tipo de usuario en este grupo					
		                	// Inside a group the person is a member of, permissions come from
		                	// their type in that group rather than from the aula-level type.
		                	tipoUsuario = controlAula.getParticipanteComision(grupo.getId(), idPersona).getTipoUsuario();						
		                    buscarPermisos = true;
		                }
		                else{// SI NO ESTA EN EL GRUPO y el grupo es publico, se usa el tipo de usuario publico
		                	if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO)==0)
		                		{
		                			// Takes the first TipoUsuario named
		                			// TIPO_USUARIOS.USUARIO_PUBLICO; if there is none,
		                			// elementAt(0) throws.
		                			tipoUsuario =(TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre==\""+ TIPO_USUARIOS.USUARIO_PUBLICO+"\" ").elementAt(0);
		                			buscarPermisos = true;
		                		}
		                	else
		                		buscarPermisos = false;
		                }
		                if(buscarPermisos){
							// A group reached through several lists, or by several participants,
							// merges into its existing entry.
							hashtablePermisosDelGrupo = (Hashtable) hashtablePermisosRecursosDeLosGrupos.get(grupo.getId());
			                if (hashtablePermisosDelGrupo == null) hashtablePermisosDelGrupo = new Hashtable();
	
			                filtro = "aula.id == " + grupo.getId();
			                filtro += " & tipoUsuario.id == " + tipoUsuario.getId();
			
			                permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
			                enumPermisos = permisosAccesos.elements();
			                // In finished groups, a merged value that comes out as ESCRITURA is
			                // stored as LECTURA. For example, a single row granting ESCRITURA is
			                // stored as LECTURA, while LECTURA rows are kept as they are.
			                if (grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.FINALIZADO) == 0){//si grupo  finalizado solo tiene permisos de lectura
			                	while (enumPermisos.hasMoreElements()){
				                    PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
			                		permi = TIPO_PERMISOS.maximoPermiso((String)hashtablePermisosDelGrupo.get(permisoAcceso.getRecurso().getNombre()),permisoAcceso.getTipoPermiso().getDescripcion());
			                		if (permi.compareTo(TIPO_PERMISOS.ESCRITURA)==0)
			                			permi = TIPO_PERMISOS.LECTURA;
			                		hashtablePermisosDelGrupo.put(permisoAcceso.getRecurso().getNombre(), permi);
			                	}
			                }
			                else{//grupos no finalizados se asignan los permiso(LECTURA, ESCRITURA, SIN ACCESO)
			                	while (enumPermisos.hasMoreElements()){
				                    PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
			                		hashtablePermisosDelGrupo.put(permisoAcceso.getRecurso().getNombre(), TIPO_PERMISOS.maximoPermiso( (String)hashtablePermisosDelGrupo.get(permisoAcceso.getRecurso().getNombre()), permisoAcceso.getTipoPermiso().getDescripcion() ));
			                	}
			
			                }
			                hashtablePermisosRecursosDeLosGrupos.put(grupo.getId(), hashtablePermisosDelGrupo);
		                }//fin if buscarPermisos 
		                } //fin iterador enumGrupos
		            }
            else{ // los permisos para el tipo se podra ver y/o editar todos los grupos que existen
            	// Non-students get every group of the aula, the memberless groups of the aula and
            	// of each of its comisiones (including drafts), and the deleted groups. All of
            	// them are checked with the participant's aula-level type.
            	grupos = controlConsultaGrupo.getGruposDelAula(idAula);
            	gruposSinPartic = controlGrupo.getGruposSinParticipantes(idAula, false);
            	gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(idAula, ESTADO_GRUPOS.BORRADOR, null));
            	Vector comisiones = controlAula.getComisionesDelAula(idAula);
            	for (Iterator i = comisiones.iterator(); i.hasNext();){
            		Comision comision = (Comision)i.next();
            		gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), false));
            		gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.BORRADOR, null));
            	}
            	grupos.addAll(gruposSinPartic);
       			grupos.addAll(controlConsultaGrupo.getGruposDelAula(idAula,ESTADO_GRUPOS.ELIMINADO,false));
       			enumGrupos = grupos.elements();
       			while (enumGrupos.hasMoreElements()){
                   grupo = (Grupo) enumGrupos.nextElement();

                   hashtablePermisosDelGrupo = (Hashtable) hashtablePermisosRecursosDeLosGrupos.get(grupo.getId());
                   if (hashtablePermisosDelGrupo == null) hashtablePermisosDelGrupo = new Hashtable();

                   filtro = "aula.id == " + grupo.getId();
                   filtro += " & tipoUsuario.id == " +tipoUsuario.getId();

                   permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
                   enumPermisos = permisosAccesos.elements();
                   // Writing is capped at LECTURA for finished and deleted groups; groups in any
                   // other state merge their permissions unchanged.
                   if (grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.FINALIZADO) != 0 && grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.ELIMINADO) != 0){// si no es un grupo finalizado se pones los permisos
		                   while(enumPermisos.hasMoreElements()){
			                   PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
			                   hashtablePermisosDelGrupo.put(permisoAcceso.getRecurso().getNombre(), TIPO_PERMISOS.maximoPermiso( (String)hashtablePermisosDelGrupo.get(permisoAcceso.getRecurso().getNombre()), permisoAcceso.getTipoPermiso().getDescripcion() ));
                   				}
                   }
                   else{//si el grupo se encuentra finalizado o eliminado se le bajan un nivel los permisos de acceso
                	   while(enumPermisos.hasMoreElements()){
		                   PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
		                   permi = TIPO_PERMISOS.maximoPermiso((String)hashtablePermisosDelGrupo.get(permisoAcceso.getRecurso().getNombre()),permisoAcceso.getTipoPermiso().getDescripcion());
		                   if (permi.compareTo(TIPO_PERMISOS.ESCRITURA)==0)
		                  	   permi = TIPO_PERMISOS.LECTURA;
		                   hashtablePermisosDelGrupo.put(permisoAcceso.getRecurso().getNombre(),permi);
                   }
                   }

                   hashtablePermisosRecursosDeLosGrupos.put(grupo.getId(), hashtablePermisosDelGrupo);
        		       			}// fin while de grupos del iterador de grupos
            }		       
		}

        return hashtablePermisosRecursosDeLosGrupos;
    }

    /**
     * Works like getAulasUsuario, but leaves out Facultad memberships and puts organizations
     * before courses. obtenerLogos relies on that order to pass organization logos down to their
     * sub-aulas.
     */
    private Vector getSoloParticipantesAulasUsuario(Long idPersona, boolean historial) throws Exception {
        Vector aulas = new Vector();
        String filtro = "", filtroComun = "";
        filtroComun = "persona.id == " + idPersona;
        if(!historial) {
	        filtro = filtroComun + " & ( "
	        + "      ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.EN_PREPARACION  +"\" "
	        + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.PRE_INSCRIPCION+"\" "
	        + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.SELECCION      +"\" "
	        + "    | ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.ACTIVO         +"\" "
	        + " )" ;
        }
        else {
        	filtro = filtroComun +  " & ( ((Curso)aula).estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO   +"\" "
            + " )" ;        	
        }
        Vector cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );
        filtro = filtroComun + " & ( ((Organizacion)aula).estadoAula.descripcion != \" \" "
        			  + " )";
        Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro  );

        aulas.addAll(organizaciones);
        aulas.addAll(cursos);

        return aulas;
    }
    
    /*
     *  Obtiene las herramientas de todas las aulas, comisiones y grupos del usuario
     */
    public Hashtable obtenerHerramientasAulasUsuario(Long idPersona) throws Exception {
        // The result maps aula, comision or group id → (tool resource name → "SI"). Membership
        // state is not filtered, because getTodasAulasUsuario returns every Participante of the
        // person.
        Hashtable hashtablePermisosRecursosPorAula = new Hashtable();
        Vector participantes = new Vector();

        participantes = getTodasAulasUsuario(idPersona);

        if (participantes == null)
            return(hashtablePermisosRecursosPorAula);

        Participante participante;
        Aula aula = null;

        TipoUsuario tipoUsuario = null;
        // A single list is shared by all participants, so it gathers the aulas, comisiones and
        // groups of every membership before any tools are looked up.
        Vector aulas = new Vector();
        ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
        ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlAula controlAula = new ControlAula(persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
        Vector grupos = new Vector();
    
        Enumeration enumeration = participantes.elements();
        while(enumeration.hasMoreElements()){
            participante =  (Participante) enumeration.nextElement();
            tipoUsuario = participante.getTipoUsuario();
            
            // Participants with no aula contribute nothing, not even their comisiones.
            if (participante.getAula() != null)
            	aulas.addElement(participante.getAula());
            
            Iterator enum1 = participante.getParticipanteComisiones().iterator();
            while (enum1.hasNext()){
                Aula comision = ((ParticipanteComision)enum1.next()).getComision();
                if (participante.getAula() != null)//comprueba si se esta recuperando un participante de curso
                	aulas.addElement(comision);
            }
            
            if (participante.getAula() != null)//comprueba si se esta recuperando un participante de curso
            {		            		
	            Long idAula = participante.getAula().getId();
	            if (tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0){//Si el usuario no es alumno obtiene todos los grupos del aula
	            																			//y de sus comisiones, incluidos borradores y eliminados
		            grupos = controlConsultaGrupo.getGruposDelAula(idAula);
		            Vector gruposSinPartic = controlGrupo.getGruposSinParticipantes(idAula, false);
		            gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(idAula, ESTADO_GRUPOS.BORRADOR, null));
		            Vector comisiones = controlAula.getComisionesDelAula(idAula);
		            for (Iterator i = comisiones.iterator(); i.hasNext();){
		            	Comision comision = (Comision)i.next();
		            	gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), false));
		            	gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.BORRADOR, null));
		            }
	            	grupos.addAll(gruposSinPartic);
	       			grupos.addAll(controlConsultaGrupo.getGruposDelAula(idAula,ESTADO_GRUPOS.ELIMINADO,false));
	            }
	            else{//El alumno solo obtiene los grupos visibles, los de su comision y los finalizados en los que participo
	            	grupos = controlConsultaGrupo.getGruposDelAula(idAula,ESTADO_GRUPOS.SOLO_VISIBLE,false);
				    grupos.addAll(controlGrupo.getGruposSinParticipantes(idAula, ESTADO_GRUPOS.SOLO_VISIBLE, null));
				    Vector comisiones = controlAula.getComisionesPersona(idAula,idPersona);
				    if(comisiones.size() > 0){
				    	Comision comision = (Comision)comisiones.firstElement();
				    	grupos.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(),ESTADO_GRUPOS.SOLO_VISIBLE, null));
				    }
				    grupos.addAll(controlParticipanteGrupo.getGruposDelParticipanteEnEstado(participante.getId(),ESTADO_GRUPOS.FINALIZADO));
	            }
	            
	            Iterator enum2 = grupos.iterator();
	            while (enum2.hasNext())
	            {            	
					Grupo gpo = (Grupo) enum2.next();
	            	// Groups are added as Aula entries, so their tools are read with the same call
	            	// used for rooms and comisiones.
	            	aulas.addElement(gpo);
	            }			
					
            }
        }
        
		ControlHerramientasAula ctrlHerr = new ControlHerramientasAula(persistencia);
        
        Enumeration enumAulas = aulas.elements();
        while (enumAulas.hasMoreElements()){
            aula = (Aula) enumAulas.nextElement();
            Long idAula = aula.getId();
            Hashtable hashtablePermisosPorRecurso;                
            hashtablePermisosPorRecurso = (Hashtable) hashtablePermisosRecursosPorAula.get(idAula);
            // An id already in the result is skipped, so each aula's tools are queried once even
            // if it appears several times in the list.
            if (hashtablePermisosPorRecurso == null)  
            	{
            	hashtablePermisosPorRecurso = new Hashtable();
            	Vector herramientas = ctrlHerr.obtenerHerramientasAula(idAula);
                Enumeration enumPermisos = herramientas.elements();
                while(enumPermisos.hasMoreElements()){
	                AulaHerramienta aulaHerramienta = (AulaHerramienta) enumPermisos.nextElement();	                            
	                // Each tool enabled for the aula is stored with the fixed value SI; a tool
	                // missing from the table is not enabled there.
	                hashtablePermisosPorRecurso.put(aulaHerramienta.getTipoRecurso().getNombre(), "SI");
	            }	
                hashtablePermisosRecursosPorAula.put(aula.getId(), hashtablePermisosPorRecurso);
            	}                                 
        }

        return hashtablePermisosRecursosPorAula;
    }
    
	/**
	 * Returns every Participante row of the person, with no filter on aula type or state.
	 */
	private Vector getTodasAulasUsuario(Long idPersona) throws Exception {		
        String filtro = "persona.id == " + idPersona;
        return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro );
    }
    
	/**
	 * Single-aula form of the tool lookup. It maps tool resource name → "SI" for each
	 * AulaHerramienta of idAula, and returns an empty table when there are none.
	 */
	public Hashtable obtenerHerramientasDeAula (Long idAula) throws Exception {
    	ControlHerramientasAula ctrlHerr = new ControlHerramientasAula(persistencia);
		Hashtable hashtablePermisosPorRecurso = new Hashtable();
    	Vector herramientas = ctrlHerr.obtenerHerramientasAula(idAula);
        Enumeration enumPermisos = herramientas.elements();
        while(enumPermisos.hasMoreElements()){
            AulaHerramienta aulaHerramienta = (AulaHerramienta) enumPermisos.nextElement();	                            
            hashtablePermisosPorRecurso.put(aulaHerramienta.getTipoRecurso().getNombre(), "SI");
        }	
    	   	 
		return hashtablePermisosPorRecurso;
	}


    /**
     * Merges into the given table the permissions of the person's memberships that match idAula at
     * level nivelAula, applying the template check. The table is read without a null check, so it
     * must not be null, and it is changed in place and returned.
     */
    public Hashtable obtenerPermisosUsuarioAula(Hashtable hashtablePermisosRecursosPorAula, Long idAula, String nivelAula, Long idPersona) throws Exception{
    	        
        Vector participantes = new Vector();
        participantes = getAulaComisionesUsuario(idPersona, idAula, nivelAula);

        if (participantes == null)
            return(hashtablePermisosRecursosPorAula);

        PermisoAcceso permisoAcceso;
        Participante participante;
        Aula aula = null;
        Vector permisosAccesos;

        String filtro;
        TipoUsuario tipoUsuario = null;

        ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);

        Enumeration enumeration = participantes.elements();

        while(enumeration.hasMoreElements()){
            participante = (Participante) enumeration.nextElement();
            tipoUsuario = participante.getTipoUsuario();
            Vector aulas = new Vector();
            aulas.addElement(participante.getAula());

            Iterator enum1 = participante.getParticipanteComisiones().iterator();
            while (enum1.hasNext()){
                Aula comision = ((ParticipanteComision)enum1.next()).getComision();
                aulas.addElement(comision);
            }

            Enumeration enumAulas = aulas.elements();
            while (enumAulas.hasMoreElements()){
                aula = (Aula) enumAulas.nextElement();
                Hashtable hashtablePermisosPorRecurso;

                hashtablePermisosPorRecurso = (Hashtable) hashtablePermisosRecursosPorAula.get(aula.getId());
                if (hashtablePermisosPorRecurso == null) hashtablePermisosPorRecurso = new Hashtable();

                filtro = "aula.id == " + aula.getId();
                tipoUsuario = participante.getTipoUsuario();
                filtro += " & tipoUsuario.id == " +tipoUsuario.getId();

                permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
                Enumeration enumPermisos = permisosAccesos.elements();
                while(enumPermisos.hasMoreElements()){
                    permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();

                    //La plantilla de permisos controla que herramientas se muestran en el aula
                    if( ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(permisoAcceso .getRecurso(), permisoAcceso.getTipoUsuario()))
                       {
                           hashtablePermisosPorRecurso.put(permisoAcceso.getRecurso().getNombre(), TIPO_PERMISOS.maximoPermiso( (String)hashtablePermisosPorRecurso.get(permisoAcceso.getRecurso().getNombre()), permisoAcceso.getTipoPermiso().getDescripcion() ));
                       }
                }

                hashtablePermisosRecursosPorAula.put(aula.getId(), hashtablePermisosPorRecurso);
            }
        }

        return hashtablePermisosRecursosPorAula;
    }

    /**
     * For the levels PaginaCurso, PaginaComision and PaginaGrupo, memberships in idAula or in any
     * aula whose aulaCompuesta is idAula are included; any other level matches idAula only.
     * nivelAula must not be null, because compareTo is called on it.
     */
    private Vector getAulaComisionesUsuario(Long idPersona, Long idAula, String nivelAula) throws Exception {
        String filtro = "persona.id == " + idPersona;
        if(nivelAula.compareTo("PaginaCurso") == 0 || nivelAula.compareTo("PaginaComision") == 0 || nivelAula.compareTo("PaginaGrupo") == 0 )
            filtro += " && (aula.id == " + idAula +" || aula.aulaCompuesta.id == "+idAula+")";
        else
            filtro += " && aula.id == " + idAula ;

        return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro );
    }



    /**
     * Returns the ParticipanteComision rows linking the person to the comision whose id is idAula.
     */
    private Vector getParticipantesComision(Long idPersona, Long idAula)
            throws Exception {
        String filtro = "participante.persona.id == " + idPersona + " && comision.id == " + idAula;
        return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro );
    }
    /**
     * Returns the Participante rows of the person in exactly idAula, excluding its comisiones.
     */
    private Vector getParticipantesAula(Long idPersona, Long idAula) throws Exception {
        String filtro = "persona.id == " + idPersona + " && aula.id == " + idAula;
        return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro );
    }
    

    /**
     * Returns the person's permission on one named resource in a comision. Each membership's user
     * type contributes its template-enabled PermisoAcceso rows, folded with maximoPermiso starting
     * from the empty string. With no matching rows the result is the empty string.
     */
    public String obtenerPermisosUsuarioComisionRecurso(Long idAula, Long idPersona, String recurso) throws Exception{
        String maxPerm = "";
        try{
            Vector participantes = new Vector();

            participantes = getParticipantesComision(idPersona, idAula);

            if (participantes == null)
                return("");

            TipoUsuario tipoUsuario = null;
            ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);

            Enumeration enum2 = participantes.elements();
            while(enum2.hasMoreElements()){
                ParticipanteComision participante = (ParticipanteComision) enum2.nextElement();
                // The user type comes from the main Participante behind the comision link.
                tipoUsuario = participante.getParticipante().getTipoUsuario();

                String filtro = "aula.id == " + idAula + " & tipoUsuario.id == " +tipoUsuario.getId() + " & recurso.nombre == \"" + recurso+"\" ";

                Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
                Enumeration enumPermisos = permisosAccesos.elements();
                while(enumPermisos.hasMoreElements()){
                    PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();

                    if( ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(permisoAcceso .getRecurso(), permisoAcceso.getTipoUsuario()))
                        maxPerm = TIPO_PERMISOS.maximoPermiso( maxPerm, permisoAcceso.getTipoPermiso().getDescripcion() );
                }
            }
          return maxPerm;
        }
        catch(Exception ee)
        {
             // Exceptions are passed to Utils.generarExcepcion; if that call returns normally, the
             // value accumulated so far is returned below.
             Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerPermisosUsuarioAulaRecurso");
        }

        return maxPerm;
    }

    /**
     * Uses the same fold as the comision version, but over the person's Participante rows in
     * idAula itself, so a comision membership does not count here.
     */
    public String obtenerPermisosUsuarioAulaRecurso(Long idAula, Long idPersona, String recurso) throws Exception{
        String maxPerm = "";
    	try {
	        Vector participantes = new Vector();	
            participantes = getParticipantesAula(idPersona, idAula);

            if (participantes == null)
                return("");

			TipoUsuario tipoUsuario = null;
	        ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);
	            
	        Enumeration enum2 = participantes.elements();
	        while(enum2.hasMoreElements()){
	            Participante participante = (Participante) enum2.nextElement();
	            tipoUsuario = participante.getTipoUsuario();

            String filtro = "aula.id == " + idAula + " & tipoUsuario.id == " +tipoUsuario.getId() + " & recurso.nombre == \"" + recurso+"\" ";

            Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro );
            Enumeration enumPermisos = permisosAccesos.elements();
            while(enumPermisos.hasMoreElements()){
                PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();

                if( ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(permisoAcceso.getRecurso(), permisoAcceso.getTipoUsuario()))
                    maxPerm = TIPO_PERMISOS.maximoPermiso( maxPerm, permisoAcceso.getTipoPermiso().getDescripcion() );
            		}
        		}
		  return maxPerm;
		}
		catch(Exception ee)
		{
			 // As in the comision version, if Utils.generarExcepcion returns, the partially folded
			 // maxPerm is returned.
			 Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerPermisosUsuarioAulaRecurso");
		}
		
        return maxPerm;
    }


}
