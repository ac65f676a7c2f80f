/* Funciones que llama el HTML que arman las paginas. */

function doRedirect(pagina) {
	window.location.href = pagina;
}

/* Evita volver con el boton "atras" a una pagina anterior de la sesion. */
function deshabilitaRetroceso() {
	window.history.forward();
}

function MM_openBrWindow(url, nombre, opciones) {
	window.open(url, nombre, opciones);
}

/* Menu del aula como texto o como iconos. */
function menuDispositivo(paginaAjax, tipo) {
	if (tipo == 'Icono')
		$("span[name='opcionMenu']").hide();
	else
		$("span[name='opcionMenu']").show();
}

function cambiarOpcionMenu(tipo, paginaAjax) {
	menuDispositivo(paginaAjax, tipo);
	$('#nav-texto-tab').toggleClass('active', tipo == 'Texto');
	$('#nav-iconos-tab').toggleClass('active', tipo == 'Icono');
	$('#actualizarValorSession').load(paginaAjax + '&tipoMenuElegido=' + tipo);
}

function MM_goToURL(destino, pagina) {
	window[destino].location = pagina;
	document.MM_returnValue = false;
}

/* Pasa el texto de los editores al campo ContenidoTexto del formulario. */
function copiarContenidoTexto(formulario) {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.ContenidoTexto.value = $(formulario).find('textarea').val();
}

/* Noticias, pizarron, FAQ...: guarda la comunicacion del editor. */
function agregandoComunicacion(nombreTitulo, nombreContenido, pagina, formulario) {
	if (!formulario.reportValidity())
		return;
	copiarContenidoTexto(formulario);
	formulario.action = pagina;
	formulario.submit();
}

/* Comunicacion rapida desde el inicio del aula. */
function mostrarModalComunicacionRapida(tipo) {
	$('#TipoComunicacion').val(tipo);
}

function enviarDatosComunicacionRapida(pagina) {
	var formulario = document.getElementById('formDatosComunicacionRapida');
	copiarContenidoTexto(formulario);
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#Ult_' + formulario.TipoComunicacion.value).replaceWith(html);
		$('#datosComunicacionRapida').modal('hide');
	});
	return false;
}

/* Va a la pagina dada enviando el formulario. */
function realizaSubmit(pagina, formulario) {
	formulario.action = pagina;
	formulario.submit();
}

/* Carga por AJAX el contenido de una ventana modal y la abre. */
function cargarContenidoYAbrirModal(idContenido, pagina, idModal) {
	$('#' + idContenido).load(pagina, function() {
		$('#' + idModal).modal('show');
	});
}

/* Boton que muestra su progreso: no se lo puede volver a pulsar. */
function desactivarBoton(id) {
	var boton = document.getElementById(id);
	boton.disabled = true;
	$('#' + id + '_loading').show();
}

function ocultarMostrarAyuda(idDiv) {
	$('#' + idDiv).toggle();
}

/* Texto con entidades HTML (&oacute;...) como texto plano, para alert/confirm. */
function convertirHTMLToString(texto) {
	return $('<textarea/>').html(texto).val();
}

function quitarMensajeTop(id) {
	$('#' + id).remove();
}

/* Menu desplegable que lleva a la pagina dada mas el valor elegido. */
function MM_jumpMenuURL(pagina, destino, seleccion, restaurar) {
	window[destino].location = pagina + seleccion.options[seleccion.selectedIndex].value;
	if (restaurar)
		seleccion.selectedIndex = 0;
}

/* Editor de texto: sin CKEditor en la pagina queda el textarea, que lleva el texto al servidor. */
function reemplazarTextAreaPorCKEditor(nombreEditor, paginaGaleria, dialogoEmbeber, dialogoMatematica, idAulaOBarra) {
	if (window.CKEDITOR)
		CKEDITOR.replace(nombreEditor);
}

function reemplazarTextAreaPorCKEditorMail(nombreEditor, paginaGaleria, barra) {
	reemplazarTextAreaPorCKEditor(nombreEditor);
}

/* ---- Portada, ingreso, registro, inicio del campus, datos personales, inscripcion ---- */

/* ---- Solicitud de aulas, secretaria y administracion ---- */

/* ---- Herramientas del aula: comunicaciones, calendario, informacion, foros, materiales ---- */

/* ---- Actividades, evaluaciones y calificaciones ---- */

/* ---- Contactos, correo, mensajeria, videoconferencias, estadisticas, grupos ---- */
/* Estadisticas del campus: busca las personas para el seguimiento y muestra el listado. */
function buscarUsuariosEstad(formulario, pagina) {
	if ($(formulario).find("input[name='tipoEstadPersona']:checked").length == 0) {
		alert('Seleccione el tipo de estadistica.');
		return;
	}
	$('#progreso').show();
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#tablaBusquedaUsuarios').html(html);
	});
}

/* Las fechas solo cuentan para los accesos (a aulas u organizaciones). */
function cambioEstadPersona(tipo) {
	$('#Fechas').toggle(tipo != 'AulasPersona');
}

/* Uso de herramientas: el anio solo se elige para las aulas historicas. */
function mostrarAnioHistorial_EstadHerram() {
	$('#select_anioHist').toggle($('#busquedaTipoAulaAH').val() == 'Historicas');
}

/* Actividades y foros de grupo: la casilla "Todos" tilda o destilda los grupos. */
function tildandoTodosCheckboxGrupos() {
	$("input[name='checkboxGruposDeLaActividad']").prop('checked', $("input[name='checkboxGruposDeLaActividadTildando']").prop('checked'));
}

function tildandoTodosCheckboxGruposForo() {
	tildandoTodosCheckboxGrupos();
}

/* Actividades de un grupo: la casilla "Todos" tilda o destilda los integrantes. */
function tildandoTodosCheckboxIntegrantes() {
	$("input[name='checkboxIntegrantesDelGrupo']").prop('checked', $("input[name='checkboxIntegrantesDelGrupoTildando']").prop('checked'));
}
