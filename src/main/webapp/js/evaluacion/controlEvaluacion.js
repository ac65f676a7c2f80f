/* Examenes, autoexamenes y cuestionarios: datos generales, rendir y entregar. */

/* Publicacion automatica: pide la fecha desde la que esta disponible. */
function mostrarFechaInicio() {
	$('#divFechaInicio').toggle($('input[name=publicacionAutomatica]:checked').val() == 'automatica');
}

function mostrarPregsAleatorias() {
	$('#divPregsAleatorias').toggle($('input[name=pregsAleatorias]:checked').val() == 'SiPregAleat');
}

function mostrarVisualRespuestas() {
	$('#divVerRtasCorrectas').toggle($('#MostrarRtasAlumno').is(':checked'));
}

/* Alcance del examen: la lista de alumnos cuando es para algunos. */
function mostrarAlumnos(seleccion) {
	$('#listadoAlumnos').toggle(seleccion.value != 'Todos');
}

function mostrarPersCompartir(idEnlace, idDiv) {
	$('#' + idDiv).toggle();
}

/* Evaluaciones ya programadas entre las fechas elegidas. */
function actualizarCalendarioDatosCriticosParaEval(paginaAjax) {
	$('#divVerCalendario').load(paginaAjax, {fechaInicio_DCrit: $('#fechaInicioEval').val(), fechaFin_DCrit: $('#fechaFinEval').val()}, function() {
		$('#ModalCalendarioCritico').modal('show');
	});
}

/* Datos generales: titulo, nota para aprobar entre 0 y 10 y el texto del editor en DetallesEv. */
function validarCabecera(idTitulo) {
	if ($.trim($('#' + idTitulo).val()) == '') {
		alert('Ingrese el t\u00edtulo');
		return false;
	}
	var nota = $('#NotaAprobar').val();
	if (nota !== undefined && (nota == '' || isNaN(nota) || nota < 0 || nota > 10)) {
		alert('La nota para aprobar debe ser un n\u00famero entre 0 y 10');
		return false;
	}
	if ($('#DetallesEv').length)
		$('#DetallesEv').val(valorEditor('editorCKE'));
	return true;
}

function ValidarCabEx() {
	return validarCabecera('nombreExamen');
}

function ValidarCabAutoex() {
	return validarCabecera('nombreAutoexamen');
}

function ValidarEdicionParcialCabEx() {
	return validarCabecera('nombreExamen');
}

function ValidarEdicionParcialCabAutoex() {
	return validarCabecera('nombreAutoexamen');
}
